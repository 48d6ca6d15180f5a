package androidx.window.extensions.layout;

/** Stand-in for the window layout extension that a device maker supplies (not served); the code calls none of its members. */
public interface WindowLayoutComponent {
}
