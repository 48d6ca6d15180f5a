/*
 * Always throws SQLException. For example, code 19 with "busy" gives "Error code: 19, message:
 * busy"; a null message throws NullPointerException from concat.
 */
package unnamed;

import android.database.SQLException;

public abstract class SqlErrors {

  public static final void throwError(int errorCode, String message) {
    String errorMessage = "Error code: " + errorCode;
    String fullMessage = errorMessage.concat(", message: ".concat(message));
    throw new SQLException(fullMessage);
  }
}
