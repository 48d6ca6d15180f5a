package unnamed;

/**
 * Runs the date barcode device action that the user confirmed on its card: kind 0 disables the
 * device, kind 1 deletes it, any other kind revokes it.
 */
public final class BarcodeConfirmAction implements Runnable {
    public final MemberCardHolder holder;
    public final String text;
    public final byte kind;

    public BarcodeConfirmAction(MemberCardHolder holder, String text, byte kind) {
        this.holder = holder;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        DateBarcodeFragment fragment = (DateBarcodeFragment) holder.adapter.host;
        switch (kind) {
            case 0:
                fragment.saveDevice("disable", text, null, fragment.getString(2131886954));
                return;
            case 1:
                fragment.saveDevice("delete", text, null, fragment.getString(2131886958));
                return;
            default:
                fragment.saveDevice("revoke", text, null, fragment.getString(2131886959));
        }
    }
}
