// Stand-in for material's AbsoluteCornerSize: a corner size in pixels.
package shape;

public final class FixedCornerSize {
    public final float size;

    public FixedCornerSize(int size) {
        this.size = size;
    }
}
