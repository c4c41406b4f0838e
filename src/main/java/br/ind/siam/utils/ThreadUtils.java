/*
 * Wraps Thread.sleep in a fluent form such as sleep(1.5f).seconds() and pairs a timed Object.wait
 * with a guarded notifyAll. waitThread blocks on the given object's monitor, and notifyAllThread
 * wakes waiters on a Thread object's monitor, so both must use the same object.
 */
package br.ind.siam.utils;

import java.util.logging.Logger;

public final class ThreadUtils {

	public static Sleeper sleep(float intervalo) {
		return new Sleeper(intervalo);
	}

	public static final class Sleeper {

		private final float interval;

		private Sleeper(float interval) {
			this.interval = interval;
		}

		public final void milliSeconds() {
			sleep((long) interval);
		}

		public final void seconds() {
			// The float multiply keeps fractions: 1.5 gives 1500 ms, and the cast truncates the
			// rest.
			sleep((long) (interval * Sleeper.ONE_THOUSAND));
		}

		public final void minutes() {
			sleep((long) (interval * Sleeper.ONE_THOUSAND * 60));
		}

		private final void sleep(long milliSeconds) {
			try {
				Thread.sleep(milliSeconds);
			} catch (InterruptedException e) {
				// The interrupt only ends the sleep early and the interrupt flag is not restored,
				// unlike waitThread.
				return;
			}
		}

		private static final int ONE_THOUSAND = 1000;

	}

	private ThreadUtils() {}

	public static final void waitThread(Object thread, int waitMilli) {
		synchronized (thread) {
			try {
				// A waitMilli of 0 waits until notified, with no timeout.
				thread.wait(waitMilli);
			} catch (InterruptedException e) {
				Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Notifies only when the thread is waiting, such as in waitThread with a positive or zero time.
	 */
	public static final void notifyAllThread(Thread thread) {
		synchronized (thread) {
			try {
				if (thread.getState() == Thread.State.TIMED_WAITING || thread.getState() == Thread.State.WAITING) {
					thread.notifyAll();
				}
			} catch (Exception e) {
				Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
			}
		}
	}

}
