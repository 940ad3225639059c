// Stand-in for the AnyLayer library (per.goweii.anylayer): how a popup layer is placed against its anchor.
package per.goweii.anylayer;

public final class Align {

    private Align() {
    }

    /** The popup is laid out along the vertical axis of its anchor. */
    public enum Direction {
        VERTICAL
    }

    /** Which edge of the anchor the popup content lines up with. */
    public enum Horizontal {
        ALIGN_LEFT, ALIGN_RIGHT
    }

    /** The popup opens below its anchor. */
    public enum Vertical {
        BELOW
    }
}
