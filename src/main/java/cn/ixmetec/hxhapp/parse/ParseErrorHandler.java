/*
 * Declares ParseErrorHandler as an empty class with no members.
 */
package cn.ixmetec.hxhapp.parse;

public class ParseErrorHandler {}
