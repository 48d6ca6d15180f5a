package cn.ixmetec.hxhapp.parse;

/**
 * The ParseManager that an AutoRenewCallbackAdapter reports through.
 */
class ParseManager$1 {
    public final ParseManager parseManager;

    public ParseManager$1(ParseManager parseManager) {
        this.parseManager = parseManager;
    }
}
