/*
 * Abstract Room database type that AppDatabase_Impl extends with concrete hooks.
 */
package com.example.hxhcheckapp;

import unnamed.BaseRoomDatabase;

public abstract class AppDatabase extends BaseRoomDatabase {
}
