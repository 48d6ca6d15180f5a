/*
 * Mutable holder for a host, port, alternate port and enabled flag; toString prints all four.
 */
package unnamed;

public final class ServerConfig {
	public int port;
	public boolean enabled;
	public String host;
	public int alternatePort;
	@Override
	public String toString() {
		return "Host:" + this.host + ", Port:" + this.port + ", AlternatePort:" + this.alternatePort + ", Enable:" + this.enabled;
	}
}
