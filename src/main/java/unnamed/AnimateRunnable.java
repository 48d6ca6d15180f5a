/*
 * Runs one of two view animations on a holder: kind 0 scales its delete button back to full size
 * over 140 ms, and any other kind fades its item view to full opacity over 120 ms.
 */
package unnamed;

public final class AnimateRunnable implements Runnable {
    public final byte kind;
    public final ItemViewHolder5 target;

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        ItemViewHolder5 holder = this.target;
        switch (b) {
            case 0:
                holder.deleteButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(140L).start();
                break;
            default:
                holder.itemView.animate().alpha(1.0f).setDuration(120L).start();
                break;
        }
    }

    /**
     * Only 0 is special for the byte; every other value takes the fade branch.
     */
    public AnimateRunnable(ItemViewHolder5 holder, byte b) {
        this.kind = b;
        this.target = holder;
    }
}
