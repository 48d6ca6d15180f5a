package unnamed;

public final class ChannelHolder {
   public final ChainedRunnable chain;

   public ChannelHolder(ChainedRunnable chain) {
      this.chain = chain;
   }
}
