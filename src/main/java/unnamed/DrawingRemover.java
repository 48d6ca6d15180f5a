/*
 * Consumer that removes one child from a drawing at the Integer index it receives: mode 0 removes
 * an inline element, and every other mode removes an anchor.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDrawingImpl;

public final class DrawingRemover implements Consumer
{

	public final CTDrawingImpl drawing;
	public final byte mode;

	public DrawingRemover(CTDrawingImpl drawing, byte mode)
	{
		this.mode = mode;
		this.drawing = drawing;
	}

	@Override
	public final void accept(Object o)
	{
		switch (mode)
		{
			case 0:
				this.drawing.removeInline(((Integer) o));
				break;

            default:
				this.drawing.removeAnchor(((Integer) o));
				break;
		}
	}
}
