/*
 * Placeholder render node that only carries text: its constructor hands the text to TextHelper,
 * while every geometry query returns 0, isShown is false, getRectAtTime yields null and layout
 * does nothing.
 */
package unnamed;

public class TextLayoutStub extends RenderNode {

    public TextLayoutStub(CharSequence text) {
        TextHelper.setText(this, text);
    }


    @Override
    public float getTop() {
        return 0;
    }

    @Override
    public float getLeft() {
        return 0;
    }


    @Override
    public int getType() {
        return 0;
    }

    @Override
    public float getRight() {
        return 0;
    }

    @Override
    public float getBottom() {
        return 0;
    }

    @Override
    public boolean isShown() {
        return false;
    }

    @Override
    public float[] getRectAtTime(FrameHolder holder, long time) {
        return null;
    }

    @Override
    public void layout(FrameHolder holder, float x, float y) {

    }
}
