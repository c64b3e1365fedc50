package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link FlowableSubscriber} that allows asynchronous cancellation and
 * resource tracking via {@link #addResource(Disposable)}.
 *
 * <p>Use {@link #onStart()} for setting up the initial request.</p>
 *
 * @param <T> the received value type
 */
public abstract class ResourceSubscriber<T> implements FlowableSubscriber<T>, Disposable {

	public final AtomicReference<SubscriptionSink> subscription = new AtomicReference<SubscriptionSink>();

	public final CompositeDisposable resources = new CompositeDisposable();

	public final AtomicLong requested = new AtomicLong();

	/**
	 * Adds a resource to this Observer.
	 *
	 * @param resource the resource to add
	 */
	public final void addResource(Disposable resource) {
		ObjectHelper.requireNonNull(resource, "resource is null");
		resources.add(resource);
	}

	/**
	 * Called once the single upstream {@link SubscriptionSink} is set via
	 * {@link #onSubscribe(SubscriptionSink)}.
	 */
	public void onStart() {
		request(Long.MAX_VALUE);
	}

	/**
	 * Request the specified amount of elements from upstream.
	 * @param n the request amount, positive
	 */
	public final void request(long n) {
		SubscriptionHelper.deferredRequest(subscription, requested, n);
	}

	@Override
	public final void onSubscribe(SubscriptionSink s) {
		if (EndConsumerHelper.setOnce(this.subscription, s, getClass())) {

			// Amounts requested before the subscription arrived were added to requested. They are
			// handed upstream once here, then reset to zero.
			long r = requested.getAndSet(0L);
			if (r != 0L) {
				s.request(r);
			}

			// onStart runs after the pending amounts are forwarded. By default it requests
			// Long.MAX_VALUE, which means unbounded.
			onStart();
		}
	}

	@Override
	public final void dispose() {
		// The tracked resources are disposed only when cancel reports true.
		if (SubscriptionHelper.cancel(subscription)) {
			resources.dispose();
		}
	}

	@Override
	public final boolean isDisposed() {
		// The subscription is compared with the CANCELLED marker, so this turns true as soon as
		// cancellation has happened.
		return subscription.get() == SubscriptionHelper.CANCELLED;
	}
}
