package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers the terminal event of the source on the specified scheduler.
 */
public final class SubscribeOnOperator extends ObservableBase {
	
	/**
	 * The source.
	 */
	public final SourceObservable source;
	
	/**
	 * The scheduler that delivers the terminal event.
	 */
	
	public final WorkerScheduler scheduler;

	public SubscribeOnOperator(SourceObservable source, WorkerScheduler scheduler) {
		this.source = source;
		this.scheduler = scheduler;
	}
	
	@Override
	public void subscribeActual(ObserverSink t) {
		// The source is subscribed on the calling thread. Only the terminal event moves to the
		// scheduler.
		SubscribeOnObserver parent = new SubscribeOnObserver(t, scheduler);
		
		source.subscribe(parent);
		
	}
	
	/**
	 * Observer that hands the terminal event of the source over to the scheduler.
	 */
	public static final class SubscribeOnObserver
	extends AtomicReference<Disposable> 
	implements ObserverSink, Disposable, Runnable {
		private static final long serialVersionUID = 8571289934935992137L;
		/**
		 * The observer to forward the events to.
		 */
		public final ObserverSink downstream;
		
		/**
		 * The scheduler that runs the delivery.
		 */
		public final WorkerScheduler scheduler;
		
		/** The error, set in the onError() and read in the run(). */
		public Throwable error;
		
		public SubscribeOnObserver(ObserverSink downstream, WorkerScheduler scheduler) {
			this.downstream = downstream;
			this.scheduler = scheduler;
		}
		
		@Override
		public void onSubscribe(Disposable d) {
			// setOnce keeps only the first upstream, so downstream gets onSubscribe at most once.
			if (DisposableRefs.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}
		
		@Override
		public void dispose() {
			DisposableRefs.dispose(this);
		}
		
		@Override
		public boolean isDisposed() {
			return DisposableRefs.isDisposed(get());
		}
		
		@Override
		public void onComplete() {
			// After a terminal event the held disposable becomes the scheduled task, so dispose()
			// then targets that delivery.
			DisposableRefs.replace(this, scheduler.scheduleDirect(this));
		}
		
		@Override
		public void onError(Throwable e) {
			// Written before scheduling so run() observes it.
			error = e;
			DisposableRefs.replace(this, scheduler.scheduleDirect(this));
		}
		
		@Override
		public void run() {
			Throwable ex = error;
			if (ex != null) {
				// Cleared after reading, so a repeated run() delivers onComplete instead.
				error = null;
				downstream.onError(ex);
			} else {
				downstream.onComplete();
			}
		}
	}
}
