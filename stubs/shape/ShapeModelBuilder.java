// Stand-in for material's ShapeAppearanceModel.Builder: the corner size before the model is made.
package shape;

public final class ShapeModelBuilder {
    public float cornerSize;
}
