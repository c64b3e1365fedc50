/*
 * Turns raw MotionEvents into drag, fling and pinch-scale callbacks on a GestureListener. Each
 * event goes first to a ScaleGestureDetector, which forwards valid non-negative scale factors with
 * their focus point, and then to processTouchEvent, which follows one active pointer. A drag
 * starts once movement from the last recorded point reaches the touch slop, and each later move
 * reports its delta. On release, a VelocityTracker decides whether to report a fling. The active
 * pointer id and index, the last position and the tracker carry over from one event to the next.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {
    public TouchGestureDetector(Context context, GestureListener listener) {

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // ViewConfiguration scales both thresholds for the screen density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener gestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false leaves the event unhandled, so the detector keeps accumulating
                // movement, and the listener is not called.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;
                if (scaleFactor >= 0) {
                    listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, gestureListener);
    }

    public static final int INVALID_POINTER_ID = -1;

    public final float minFlingVelocity, touchSlop;
    public final GestureListener listener;
    public float lastTouchX;
    public float lastTouchY;
    public boolean isDragging;

    /**
     * Id of the pointer whose coordinates drive drags; -1 when no finger is tracked.
     */
    public int activePointerId = INVALID_POINTER_ID;
    /**
     * Index of that pointer in the current event, refreshed at the end of every processTouchEvent
     * call.
     */
    public int activePointerIndex = 0;
    
    public VelocityTracker velocityTracker;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Falls back to the first pointer's x if reading at the stored index throws, for example when
     * the index is -1.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The scale detector sees every event before the drag logic does. An
            // IllegalArgumentException from either is swallowed, and the event still counts as
            // consumed.
            scaleDetector.onTouchEvent(ev);
            return processTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            return true;
        }
    }

    public final boolean processTouchEvent(MotionEvent ev) {

        // Masking drops the pointer-index bits, so multi-touch forms of each action match these
        // cases.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                // A new tracker is obtained on every down and recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                // Until dragging starts, lastTouchX/Y stay at the down point, so the distance is
                // measured from there. Example: with a slop of 16, dx 9 and dy 12 give 15, which
                // is not a drag; dx 12 and dy 16 give 20, which starts one.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // The first reported delta covers the whole movement that crossed the slop,
                    // not just the last step.
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    if (velocityTracker != null) {
                        // Moves are added only while dragging, so the velocity reflects the drag
                        // alone.
                        velocityTracker.addMovement(ev);

                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A release without a drag reports nothing.
                activePointerId = INVALID_POINTER_ID;
                if (isDragging) {
                    if (velocityTracker != null) {
                        // Compute velocity in pixels per second
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);
                        float vX = velocityTracker.getXVelocity();
                        float vY = velocityTracker.getYVelocity();
                        // If the velocity reaches the minimum fling velocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // The velocity is passed negated. For example, a release moving right
                            // at 1200 px/s gives -1200.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // Reads which pointer left from the index bits of the action.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active pointer, this looks up id 0, which gives -1 if no pointer has that id;
        // getActiveX/Y then fall back to the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId
                : 0);
        return true;
    }
}
