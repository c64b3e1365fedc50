package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/** A class for tracking, canceling, and restarting in progress, completed, and failed requests. */
public class RequestTracker {
    public static final String TAG = "RequestTracker";
    // Requests are held weakly here; waiting requests are held strongly.
    public final Set<Request> requests =
            Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    /**
     * Holding waiting requests strongly keeps a paused or cleared request from being dropped by
     * the weak set before resume begins it.
     */
    public final Set<Request> waitingRequests = new HashSet<>();
    public boolean paused;

    /** Starts tracking the given request. */
    @VisibleForTesting
    public void addRequest(Request request) {
        requests.add(request);
    }

    /**
     * Stops tracking the given request and clears it if it was tracked.
     *
     * @param request The request to remove.
     * @return {@code true} if the request was removed or is null, {@code false} otherwise.
     */
    public boolean removeRequest(@Nullable Request request) {
        // A null request counts as removed.
        if (request == null) {
            return true;
        }
        // Both sets must lose the request. If the second remove were skipped, a stale entry would
        // stay in waitingRequests.
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = waitingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /** Returns {@code true} if requests are currently paused, and {@code false} otherwise. */
    public boolean isPaused() {
        return paused;
    }

    /** Pauses running requests and keeps them for resuming. */
    public void pauseRequests() {
        paused = true;
        // Only running requests are paused and queued. Completed and failed ones are left as they
        // are.
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                waitingRequests.add(request);
            }
        }
    }

    /**
     * Stops any in progress or completed requests and clears and recycles resources intended to be
     * shown for those requests.
     */
    public void pauseAndClearRequests() {
        paused = true;
        // Completed requests are cleared too, unlike in pauseRequests, so their resources are
        // released.
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                waitingRequests.add(request);
            }
        }
    }

    /** Starts any not yet completed or running requests. */
    public void resumeRequests() {
        paused = false;
        // This begins every request that is neither complete nor running, whether or not it was
        // queued in waitingRequests.
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        waitingRequests.clear();
    }

    /** Restarts failed requests and cancels and restarts in progress requests. */
    public void restartRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            restartRequest( request);
        }
    }

    private void restartRequest(Request request) {
        // Completed or already cleared requests are never restarted.
        if (!request.isComplete() && !request.isCleared()) {
            request.clear();
            if (!paused) {
                request.begin();
            } else {
                // Clearing when we're paused still requires a restart, we just need to do it in resume.
                waitingRequests.add(request);
            }
        }
    }

    /** Cancels all requests and clears their resources. */
    public void clearRequests() {
        // removeRequest removes from requests inside this loop, so the loop must not walk requests
        // itself.
        for (Request request : Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        waitingRequests.clear();
    }

    /**
     * Starts tracking the given request and begins it, or clears it and defers it while paused.
     */
    public void runRequest(@NonNull Request request) {
        requests.add(request);
        if (!paused) {
            request.begin();
        } else {
            // While paused, the request is cleared and queued, so the next resume begins it.
            request.clear();
            waitingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }

}
