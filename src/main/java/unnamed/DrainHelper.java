package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers for handling work-in-progress and trampolining with subscribers and observers.
 */
public final class DrainHelper {

	/** Flag bit that marks the completed state of a request counter. */
	public static final long TERMINATED_FLAG = Long.MIN_VALUE;

	/** Mask for the requested amount of a request counter. */
	public static final long COUNT_MASK = Long.MAX_VALUE;

	/** Utility class. */
	public DrainHelper() {
		// Always throws, so the class is only used through its static members.
		throw new IllegalStateException("No instances!");
	}

	/**
	 * Check whether the DownstreamSubscriber has processed a terminal event or the downstream (framework)
	 * has cancelled.
	 * <p>This method can be called before running the drainLoop() to check for early termination.
	 * @param done the current done status
	 * @param empty whether the queue is currently empty
	 * @param subscriber the actual subscriber to emit events to
	 * @param delayError if true, wait for the queue to become empty in case of an error
	 * @param q the queue to drain
	 * @param disposable the disposable to dispose on cancellation or, if not null, on a terminal event
	 * @param qd the drain state to get the cancelled status and the potential error from
	 * @param <T> the element type of the queue
	 * @param <U> the element type of the subscriber
	 * @return true if the drainLoop should exit
	 */
	public static <T, U> boolean checkTerminatedSubscriber(boolean done,
			boolean empty,
			DownstreamSubscriber<?> subscriber,
			boolean delayError,
			SimpleQueue<?> q,
			Disposable disposable,
			QueueDrainSubscriber<T, U> qd) {
		// Cancellation wins over a pending terminal event: queued values are dropped and no
		// terminal signal is sent.
		if (qd.cancelled()) {
			q.clear();
			disposable.dispose();
			return true;
		}
		if (done) {
			// With delayError, an error waits until every queued value has been delivered.
			if (delayError) {
				if (empty) {
					if (disposable != null) {
						disposable.dispose();
					}

					Throwable err = qd.error();

					if (err != null) {
						subscriber.onError(err);
					} else {
						subscriber.onComplete();
					}
					return true;
				}
			} else {
				// Without delayError, an error overtakes queued values, which are cleared and
				// never delivered.
				Throwable error = qd.error();
				if (error != null) {
					q.clear();
					if (disposable != null) {
						disposable.dispose();
					}

					subscriber.onError(error);
					return true;
				} else if (empty) {
					if (disposable != null) {
						disposable.dispose();
					}

					subscriber.onComplete();
					return true;
				}
			}
		}
		return false;

	}
	/**
	 * Check whether the DownstreamObserver has processed a terminal event or the downstream (framework)
	 * has disposed.
	 * <p>This method can be called before running the drainLoop() to check for early termination.
	 * @param done the current done status
	 * @param empty whether the queue is currently empty
	 * @param subscriber the actual observer to emit events to
	 * @param delayError if true, wait for the queue to become empty in case of an error
	 * @param q the queue to drain
	 * @param qd the drain state to get the cancelled status and the potential error from
	 * @param <T> the element type of the queue
	 * @param <U> the element type of the subscriber
	 * @return true if the drainLoop should exit
	 */
	public static <T, U> boolean checkTerminatedObserver(
			boolean done,
			boolean empty,
			DownstreamObserver<?> subscriber,
			boolean delayError,
			SimpleQueue<?> q,
			QueueDrainObserver<T, U> qd) {
		if (qd.cancelled()) {
			q.clear();
			return true;
		} else {
			if (done) {
				if (delayError) {
					if (empty) {
						Throwable error = qd.error();
						if (error != null) {
							subscriber.onError(error);
						} else {
							subscriber.onComplete();
						}

						return true;
					}
				} else {
					Throwable error = qd.error();
					if (error != null) {
						q.clear();
						subscriber.onError(error);
						return true;
					} else if (empty) {
						subscriber.onComplete();
						return true;
					}
				}
			}

		}

		return false;
	}
	/**
	 * Create a queue based on the given prefetch amount.
	 * @param prefetch the prefetch amount, negative value indicates an unbounded queue should be created
	 * @param <T> the element type of the queue
	 * @return the created queue
	 */
	public static <T> SimpleQueue<T> createQueue(int prefetch) {
		// A negative prefetch selects the unbounded queue, sized by its magnitude: -16 builds an
		// UnboundedSpscQueue with 16. Zero or more builds a bounded array queue.
		if (prefetch < 0) {
			return new UnboundedSpscQueue<>(-prefetch);
		}
		return new SpscArrayQueue<>(prefetch);
	}
	/**
	 * Drain a queue to a DownstreamSubscriber until it runs empty or the sequence terminates.
	 * @param q the queue to drain from
	 * @param subscriber the actual subscriber
	 * @param delayError if true, terminate the sequence only if the queue is empty
	 * @param dispose the disposable to call dispose() on if
	 *  the drain terminates
	 * @param qd the drain state that delivers the values and tracks the missed drain calls
	 * @param <T> the element type of the queue
	 * @param <U> the element type of the subscriber
	 */
	public static <T, U> void drainSubscriber(
			FusedQueue<T> q,
			DownstreamSubscriber<? super U> subscriber,
			boolean delayError,
			Disposable dispose, 
			QueueDrainSubscriber<T, U> qd) {
			
			// missed starts at 1 for this call. The outer loop repeats until qd.leave(-missed)
			// returns 0.
			int missed = 1;
			for (;;) {
				
				// Checked before polling, so a cancelled or finished stream exits without taking a
				// value.
				if (checkTerminatedSubscriber(qd.done(), q.isEmpty(), subscriber, delayError, q, dispose, qd)) {
					return;
				}
				
						for (;;) {
					
							// done is read before poll(). A true done followed by an empty poll
							// means nothing more can arrive. In the reverse order the stream could
							// complete while a value is still queued.
							boolean done = qd.done();
							
							T v = q.poll();
							
							boolean empty = v == null;
							
							if (checkTerminatedSubscriber(done, empty, subscriber, delayError, q, dispose, qd)) {
								return;
							}
							
							if (empty) {
								break;
							}
							
							qd.accept(subscriber, v);
						}
				
				missed = qd.leave(-missed);
				if (missed == 0) {
					break;
				}
			}
			
			
	}
	/**
	 * Drain a queue based on the requests received from a DownstreamObserver.
	 * @param q the queue to drain from
	 * @param subscriber the actual subscriber
	 * @param delayError if true, terminate the sequence only if the queue is empty
	 * @param dispose the optional disposable to call dispose() on if
	 *  the drain terminates because of an error or completion
	 * @param qd the drain state that delivers the values and tracks the requests
	 * @param <T> the element type of the queue
	 * @param <U> the element type of the subscriber
	 */
	public static <T, U> void drainObserver(FusedQueue<T> q,
			DownstreamObserver<? super U> subscriber,
			boolean delayError,
			Disposable dispose,
			QueueDrainObserver<T, U> qd) {
			
			int missed = 1;
			
			for (;;) {
				
				// Read before poll() for the same reason as in drainSubscriber.
				boolean d = qd.done();
				
				T v = q.poll();
				
				boolean empty = v == null;
				
				if (checkTerminatedObserver(d, empty, subscriber, delayError, q, qd)) {
					// Disposed on every terminal exit, including cancellation.
					if (dispose != null) {
						dispose.dispose();
					}
					return;
				}
						
						if (empty) {
							missed = qd.leave(-missed);
							if (missed == 0) {
								break;
							}
						} else {
					
					// Long.MAX_VALUE counts as unbounded and is never decremented. Only values
					// that accept() reports as delivered are counted.
					long r = qd.requested();
					if (r != 0L) {
						
						if (qd.accept(subscriber, v)) {
							if (r != Long.MAX_VALUE) {
								qd.produced(1);
							}
						}
					} else {
						// A value that is ready when there are zero requests ends the stream with
						// MissingBackpressureException.
						q.clear();
						if (dispose != null) {
							dispose.dispose();
						}
						subscriber.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
						return;
					}
				}
			}

	}
/** Evaluates the stop condition; a failure counts as a request to stop. */
	public static <T> boolean callBooleanSafely(BooleanCallable callable) {
		try {
			return callable.getAsBoolean();
		} catch (Throwable ex) {
			// Fatal throwables propagate. Any other failure is swallowed and is not reported
			// downstream.
			ErrorReporter.throwIfFatal(ex);
			return true;
		}
	}
	
/**
	 * Marks the request counter as completed and drains the queue to the
	 * downstream Observer as far as the outstanding requests allow.
	 *
	 * @param <T> the value type
	 * @param downstream the Observer receiving the values from the queue
	 * @param queue the queue to drain
	 * @param requested the number of downstream requests
	 * @param until checked before each value and when the requests are used up; if it returns
	 *              {@code true}, the draining stops
	 */
	public static <T> void drainAsync(
			DownstreamObserver<? super T> downstream, 
			Queue<T> queue, 
			AtomicLong requested, 
			BooleanCallable until) {
		// An empty queue completes at once and leaves the counter without the flag.
		if (queue.isEmpty()) {
			downstream.onComplete();
			return;
		}
		
		// The first pass runs with the flag clear. A false result means the requests ran out while
		// values remain.
		if (!drainLoop(requested.get(), downstream, queue, requested, until)) {
			for (;;) {
				long requests = requested.get();
	
				// already marked as completed
				if ((requests & Long.MIN_VALUE) != 0L) {
					break;
				}
	
				// the outstanding requests
				long emitted = requests & Long.MAX_VALUE;
				// For example, 5 outstanding becomes Long.MIN_VALUE | 5.
				long nextRequests = requests | Long.MIN_VALUE;
				// this is a successful CAS transition from 0 to MIN_VALUE or 
				// N to MIN_VALUE | N
				if (requested.compareAndSet(requests, nextRequests)) {
					// Requests that arrived after drainLoop returned are drained now with the flag
					// set. With 0 outstanding, a later addRequestAndDrain sees exactly
					// Long.MIN_VALUE and drains instead.
					if (emitted != 0L) {
						drainLoop(nextRequests, downstream, queue, requested, until);
					}
					break;
				}
			}
		}
	}
	
	/** Emits queued values while requests are outstanding; returns false once no requests are left. */
	public static <T> boolean drainLoop(long requests, DownstreamObserver<? super T> downstream, 
			Queue<T> queue, AtomicLong requested, BooleanCallable until) {
		// emitted count, carrying the completed flag of the counter
		long emitted = requests & Long.MIN_VALUE;
		// emitted carries the flag so it can equal requests. For requests = MIN_VALUE | 3, emitted
		// starts at MIN_VALUE and matches after three onNext calls.
		for (;;) {
			while (emitted != requests) {
				if (callBooleanSafely(until)) {
					return true;
				}
	
				T t = queue.poll();
	
				// A null poll means the queue is exhausted, so the stream completes even if
				// requests remain.
				if (t == null) {
					downstream.onComplete();
					return true;
				}
	
				downstream.onNext(t);
				
				emitted++;
			}
			if (callBooleanSafely(until)) {
				return true;
			}
			if (queue.isEmpty()) {
				downstream.onComplete();
				return true;
			}
	
			// If new requests arrived, looping continues toward the larger total without resetting
			// emitted.
			requests = requested.get();
			if (requests == emitted) {
				// Only the count is subtracted, so the flag bit survives. MIN_VALUE | 3 minus 3
				// leaves MIN_VALUE.
				requests = requested.addAndGet(-(emitted & Long.MAX_VALUE));
				if ((requests & Long.MAX_VALUE) == 0L) {
					return false;
				}
	
				emitted = requests & Long.MIN_VALUE;
			}
		}
	}
	
/**
	 * Atomically adds the value n to the requested value in the AtomicLong,
	 * capping at Long.MAX_VALUE, and then drains the queue if the counter
	 * was completed with no outstanding requests.
	 *
	 * @param <T> the queue element type
	 * @param requested the atomic long keeping track of requests
	 * @param n the delta request, positive required
	 * @param downstream the Observer to emit items to
	 * @param queue the queue holding items to emit if possible
	 * @param until checked before each value and when the requests are used up; if it returns
	 *              {@code true}, the draining stops
	 * @return true if this call drained the queue
	 * 
	 * @see #drainAsync(DownstreamObserver, Queue, AtomicLong, BooleanCallable)
	 */
	public static <T> boolean addRequestAndDrain(
			long n, 
			DownstreamObserver<? super T> downstream, 
			Queue<T> queue, 
			AtomicLong requested, 
			BooleanCallable until) {
		for (;;) {
			long curr = requested.get();

			// the outstanding requests
			long next = curr & Long.MAX_VALUE;
			
			// The sum caps at Long.MAX_VALUE instead of overflowing into the flag bit.
			next = BackpressureMath.addCap(next, n);
			
			// next becomes the new overall state of the requested value
			next = next | (curr & Long.MIN_VALUE);
			
			if (requested.compareAndSet(curr, next)) {
				// completed with no outstanding requests: this call drains
				if (curr == Long.MIN_VALUE) {
					// Passing n with the flag makes emitted start at MIN_VALUE, so at most n
					// values go out. It returns true even if drainLoop stops early.
					drainLoop(n | Long.MIN_VALUE, downstream, queue, requested, until);
					return true;
				}
	
				return false;
			}
		}
	}
	
	/**
	 * Requests the upstream subscription by N or unbounded if N is negative.
	 * @param upstream the upstream subscription
	 * @param n the request amount
	 */
	public static void requestInt(SubscriptionSink upstream, int n) {
		// A negative n means unbounded: -1 requests Long.MAX_VALUE. Zero is passed through as 0.
		upstream.request(n < 0 ? Long.MAX_VALUE : n);
	}
}
