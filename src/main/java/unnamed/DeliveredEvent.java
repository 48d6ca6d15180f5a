package unnamed;

import android.content.Intent;

public final class DeliveredEvent
{
	public final Intent intent;
	
	public DeliveredEvent(final Intent intent) {
		Preconditions.checkNotNull("MESSAGE_DELIVERED", "evenType must be non-null");
		this.intent = intent;
	}
}
