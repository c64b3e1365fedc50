/*
 * Builds render nodes of numbered types and keeps the shared state they draw from: the source size
 * and scale, one render surface, and three time buffers. createNode first calls updateViewport;
 * when size or scale differs from the last call, it recomputes minBufferMs, resizes the surface
 * using new-to-old size ratios, and refreshes maxBufferMs. Type 7 nodes get the shared surface,
 * types 4 and 5 share secondaryBuffer, and types 1 and 6 share primaryBuffer. maxBufferMs is the
 * largest bufferedMs of the three buffers, floored at both minimums. reset clears the size and
 * buffers, so the next createNode allocates them again.
 */
package unnamed;

public class TextureRenderController {

    public static final int FRAME_LIMIT = 25;
    public static final long DEFAULT_MIN_BUFFER_MS = 3800;
    public static final long UPPER_BUFFER_LIMIT_MS = 9000;
    public static final float BASE_WIDTH_LOW = 539, BASE_HEIGHT_LOW = 682;
    /**
     * Always 200 ms above DEFAULT_MIN_BUFFER_MS, that is 4000.
     */
    public static final long DEFAULT_MAX_BUFFER_MS = DEFAULT_MIN_BUFFER_MS + 200;
    public static final float BASE_WIDTH_HIGH = 385, BASE_HEIGHT_HIGH = 438;

    public int sourceWidth = 0, sourceHeight = 0;
    public long minBufferMs = DEFAULT_MIN_BUFFER_MS;
    public long maxBufferMs = DEFAULT_MAX_BUFFER_MS;
    public TextureRenderNode.RenderSurface renderSurface = null;
    public float scale = 1f;

    public MediaSource2 mediaSource;
    public FrameHolder frameHolder;

    public TimeBuffer primaryBuffer, secondaryBuffer, tertiaryBuffer;

    public static TextureRenderController create() {
        return new TextureRenderController();
    }
    /**
     * Scales each [x, y] row in place and hands the same array to the node. It does nothing unless
     * the node is type 7, the array is non-empty and the first row has exactly two entries; later
     * rows are assumed to have at least two.
     */
    public static void scaleNodeVertices(RenderNode node,
                                         float[][] vert,
                                         float scaleX,
                                         float scaleY) {
        // type 7 is a texture node
        if(node.getType() != 7 || vert.length == 0 || vert[0].length != 2)
            return;

        for (float[] floats : vert) {
            floats[0] *= scaleX;
            floats[1] *= scaleY;
        }

        ((TextureRenderNode) node).setVertices(vert);
    }


    public RenderNode createRenderNode(int type) {
        return createNodeFromSource(type, mediaSource);
    }

    public RenderNode createNode(int type, float width, float height, float scale, float bufferLevel) {


        // Saved before updateViewport overwrites the fields, so the ratios below compare the new
        // size with the old one.
        int prevWidth = sourceWidth, prevHeight = sourceHeight;


        // allocate (once only, unless viewport changes) surface and buffers
        boolean changed = updateViewport(width, height, scale);

        // The primary buffer takes its starting level only when first made; later viewport changes
        // just move its limit to the new minBufferMs.
        if (primaryBuffer == null) {
            primaryBuffer = new TimeBuffer(minBufferMs);
            primaryBuffer.setLevel(bufferLevel);
        } else if(changed){
            primaryBuffer.setLimit(minBufferMs);
        }

        if (secondaryBuffer == null) {
            // The secondary buffer always uses the fixed default, not the viewport-derived
            // minimum.
            secondaryBuffer = new TimeBuffer(DEFAULT_MIN_BUFFER_MS);
        }


        float scaleXK = 1, scaleYK = 1;
        if (changed && width > 0) {
            updateMaxBuffer();
            // The ratios stay 1 on the first size after creation or reset, because the previous
            // size is 0. Example: previous 400x300 and new 800x600 give 2 and 2.
            if (prevWidth > 0 && prevHeight > 0) {
                scaleXK = width / prevWidth;
                scaleYK = height / prevHeight;
            }
            // viewport changed, update surface


            int widthP = (int) width;
            int heightP = (int) height;
            updateRenderSurface(widthP, heightP, scaleXK, scaleYK);

            // This synchronized update runs only for a positive height and applies the same values
            // again to the surface created or updated just above.
            if (height > 0) {
                updateRenderSurfaceSynced(widthP, heightP, scaleXK, scaleYK);
            }
        }

        RenderNode node = null;
        switch (type) {
            case 7: {
                TextureRenderNode v = new TextureRenderNode();
                node = v;


                // Runs for every type 7 node, even when the viewport did not change, in which case
                // the ratios are 1. It creates the surface if none exists yet.
                updateRenderSurface((int) width, (int) height, scaleXK, scaleYK);

                v.setRenderSurface(renderSurface);
                break;
            }
            case 4: {
                OverlayRenderNode r = new OverlayRenderNode(secondaryBuffer);

                node = r;
                break;
            }
            case 5: {
                ImageRenderNode r = new ImageRenderNode(secondaryBuffer);
                node = r;
                break;
            }

            case 1:
                PreviewRenderNode r = new PreviewRenderNode(primaryBuffer);
                node = r;

                break;
            case 6:
                SurfaceRenderNode surfaceRender = new SurfaceRenderNode(primaryBuffer);
                node = surfaceRender;
                break;
        }

        // Null for any type other than 1, 4, 5, 6 and 7.
        return node;
    }


    public RenderNode createNodeSized(
            int type,
            int width,
            int height,
            float scale,
            float bufferLevel) {
        return createNode(type, width, height, scale, bufferLevel);
    }

    /**
     * A null source returns null and changes nothing. Otherwise it records the source and its
     * frame holder, then sizes the node from the frame holder, passing the source's aspectRatio as
     * the buffer level.
     */
    public RenderNode createNodeFromSource(int type, MediaSource2 s) {
        if(s == null)
            return null;

        mediaSource = s;
        frameHolder = s.getFrameHolder();

        return createNodeSized(type, frameHolder.getWidth(), frameHolder.getHeight(), scale, s.aspectRatio);
    }

    /**
     * A null frame returns null. Otherwise it records the frame and sizes the node from it with
     * the given scale and level.
     */
    public RenderNode createNodeFromFrame(int type, FrameHolder frame, float scale, float bufferLevel) {
        if(frame == null)
            return null;

        frameHolder = frame;

        return createNodeSized(type, frame.getWidth(), frame.getHeight(), scale, bufferLevel);
    }

    /**
     * Only type 7 nodes are resized. Afterwards the node's buffer is offered to trackBuffer, which
     * may raise maxBufferMs.
     */
    public void updateNodeSize(RenderNode r, int width, int height, long bufferMs) {
        if(r.getType() != 7)
            return;
        TextureRenderNode v = ((TextureRenderNode) r);
        v.setSize(width, height, bufferMs);
        trackBuffer(r);
    }

    public void updateNodeCrop(RenderNode r, float left, float top, float right, float bottom, long start, long end, float k, float k1) {
        if(r.getType() != 7)
            return;
        TextureRenderNode v = ((TextureRenderNode) r);

        // Left and right are scaled by k, and top and bottom by k1; start and end pass through
        // unchanged.
        v.setRect(
                left*k,
                top*k1,
                right*k,
                bottom*k1,
                start, end);

        trackBuffer(r);
    }

    /**
     * src must not be null, because getFrameHolder is called on it directly. Building the type 1
     * node, whose result is dropped, creates the primary and secondary buffers if they are absent.
     */
    public void setMediaSource(MediaSource2 src) {
        mediaSource = src;
        frameHolder = src.getFrameHolder();
        createNodeFromSource(1, src);
    }

    /**
     * renderSurface, mediaSource, scale and minBufferMs are kept. The zero size makes the next
     * non-zero viewport count as changed.
     */
    public void reset() {
        frameHolder = null;
        sourceHeight = 0;
        sourceWidth = 0;

        primaryBuffer = null;
        secondaryBuffer = null;
        tertiaryBuffer = null;

        maxBufferMs = DEFAULT_MAX_BUFFER_MS;
    }

    /**
     * Does nothing until both primary and secondary buffers exist, that is, until createNode has
     * run.
     */
    public void updateBufferLevel(float level) {
        if (primaryBuffer != null && secondaryBuffer != null) {
            primaryBuffer.setLevel(level);
            updateMaxBuffer();
        }
    }

    /**
     * A missing buffer counts as 0. Example: primary 2000, secondary 5000, no tertiary,
     * minBufferMs 4000 gives 5000, which stays above both 3800 and 4000.
     */
    public void updateMaxBuffer() {
        long prim = primaryBuffer == null ? 0 : primaryBuffer.bufferedMs;
        long sec = secondaryBuffer == null ? 0 : secondaryBuffer.bufferedMs;
        long ter = tertiaryBuffer == null ? 0 : tertiaryBuffer.bufferedMs;

        maxBufferMs = Math.max(prim, sec);
        maxBufferMs = Math.max(maxBufferMs, ter);
        maxBufferMs = Math.max(maxBufferMs, DEFAULT_MIN_BUFFER_MS);
        maxBufferMs = Math.max(maxBufferMs, minBufferMs);
    }

    /**
     * Creates the surface on first use with these values and then calls update as well, so a new
     * surface receives them twice.
     */
    public final void updateRenderSurface(int widthP, int heightP, float scaleXK, float scaleYK) {
        if(renderSurface == null)
            renderSurface = new TextureRenderNode.RenderSurface(widthP, heightP, scaleXK, scaleYK);
        renderSurface.update(widthP, heightP, scaleXK, scaleYK);
    }

    public final synchronized void updateRenderSurfaceSynced(int width, int height, float scaleXK, float scaleYK) {
        if(renderSurface != null)
            renderSurface.update(width, height, scaleXK, scaleYK);
    }

    /**
     * Adopts the node's buffer as tertiary when none is held yet or when it has more bufferedMs.
     * On the first call this can store a null buffer, which updateMaxBuffer treats as 0.
     */
    public final void trackBuffer(RenderNode r) {
        if (tertiaryBuffer == null || (r.buffer != null && r.buffer.bufferedMs > tertiaryBuffer.bufferedMs)) {
            tertiaryBuffer = r.buffer;
            updateMaxBuffer();
        }
    }

    /**
     * Width and height are truncated to int before comparing, so 100.4 and 100.9 count as the same
     * size; scale is compared exactly.
     */
    public boolean updateViewport(float width, float height, float scale) {

        // recompute the minimum buffer when the viewport or scale changes
        if (sourceWidth != (int) width || sourceHeight != (int) height || this.scale != scale) {
            // k is width times scale divided by 682. Example: width 1364 at scale 1 gives k 2 and
            // 7600 ms, inside the range. Width 300 gives 1671, which is raised to 4000. The result
            // always ends between 4000 and 9000.
            float k = width * scale / BASE_HEIGHT_LOW;
            minBufferMs = Math.min(UPPER_BUFFER_LIMIT_MS, (long) (k * DEFAULT_MIN_BUFFER_MS));
            minBufferMs = Math.max(DEFAULT_MAX_BUFFER_MS, minBufferMs);
            sourceWidth = (int) width;
            sourceHeight = (int) height;
            this.scale = scale;
            return true;
        }

        return false;
    }
}
