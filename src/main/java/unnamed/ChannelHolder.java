/*
 * Holds one OpenFileRunnable reference, fixed at construction.
 */
package unnamed;

public final class ChannelHolder {
   public final OpenFileRunnable chain;

   public ChannelHolder(OpenFileRunnable chain) {
      this.chain = chain;
   }
}
