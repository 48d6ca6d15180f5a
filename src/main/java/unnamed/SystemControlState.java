package unnamed;

/**
 * Plain holder for power and idle control flags, readable as text through toString.
 */
public final class SystemControlState {
  public boolean isDozeIdleMode;

  public boolean isAppIdleMode;

  public boolean isAllowList;

  /**
   * Held as an int, not a boolean, as is isDataSaverMode; toString prints the number.
   */
  public int isPowerSaverMode;

  public int isDataSaverMode;

  public long sysControlTimeStamp;

  /**
   * Both mode bytes start at 0 until set.
   */
  public byte sysControlMode = 0;

  public byte controlPolicyMode = 0;

  /**
   * Output starts with SystemControlImpl and lists every field in declaration order.
   */
  @Override
  public final String toString() {
    // hwControlMode and isFreeze are fixed text in the output, not fields.
    return new StringBuilder("SystemControlImpl{isDozeIdleMode=")
        .append(this.isDozeIdleMode)
        .append(", isAppIdleMode=")
        .append(this.isAppIdleMode)
        .append(", isAllowList=")
        .append(this.isAllowList)
        .append(", isPowerSaverMode=")
        .append(this.isPowerSaverMode)
        .append(", isDataSaverMode=")
        .append(this.isDataSaverMode)
        .append(", sysControlTimeStamp=")
        .append(this.sysControlTimeStamp)
        .append(", sysControlMode=")
        .append(this.sysControlMode)
        .append(", controlPolicyMode=").append(this.controlPolicyMode)
        .append(", hwControlMode=0, isFreeze=false}").toString();
  }
}
