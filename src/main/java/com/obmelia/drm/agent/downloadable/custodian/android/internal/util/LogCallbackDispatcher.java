/*
 * Moves log messages from any caller thread to one worker thread, which hands them to the callback
 * in batches. log reuses a pooled LogEvent or makes a new one, fills it and queues it. The worker
 * blocks for one event, drains up to 500 more, delivers the batch, then pools the events while the
 * pool stays under 500. Because events are reused, the callback must not keep them after
 * processLogEvents returns.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import com.obmelia.drm.agent.downloadable.custodian.android.LogCallback;
import com.obmelia.drm.agent.downloadable.custodian.android.LogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogCallbackDispatcher {

	private static final String TAG = LogCallbackDispatcher.class.getSimpleName();

	private static final int POOL_SIZE = 500;

	private static final int LISTENER_POLL_IT = 500;

	boolean running = true;
	List<LogCallback.LogEvent> pool = new CopyOnWriteArrayList<LogCallback.LogEvent>();
	LogCallback callback;

	BlockingQueue<LogCallback.LogEvent> queue;
	private Thread thread;

	public LogCallbackDispatcher(LogCallback callback) {
		this.callback = callback;
		queue = new LinkedBlockingQueue<LogCallback.LogEvent>();

		thread = new Thread(new Runnable() {
			@Override
			public void run() {

				List<LogCallback.LogEvent> list = new ArrayList<LogCallback.LogEvent>(LISTENER_POLL_IT);

				// After stop clears running, the loop still runs until the queue is empty, so
				// queued events are delivered before the thread ends.
				while (!queue.isEmpty() || running) {
					try {
						list.add(queue.take());
						queue.drainTo(list, LISTENER_POLL_IT);
						LogCallbackDispatcher.this.callback.processLogEvents(list);
						// Keep the events for reuse unless the pool would grow too large
						if ((pool.size() + list.size()) < POOL_SIZE) {
							pool.addAll(list);
						}
						list.clear();
					} catch (InterruptedException e) {
						// Nothing to do here: just continue
					}
				}
			}
		});
		thread.start();
	}

	public final void log(LogLevel ll, String category, String message) {
		if (running) {
			try {
				LogCallback.LogEvent evt;
				// Locked so two callers can't both take the same head element.
				synchronized (pool) {
					evt = pool.isEmpty() ? new LogCallback.LogEvent() : pool.remove(0);
				}
				evt.initialize(ll, System.currentTimeMillis(), category, message, null);
				queue.put(evt);
			} catch (IllegalArgumentException ignored) {
				// Just in case initialize did not like our input...
			} catch (InterruptedException e) {
				// Nothing to do
			}
		}
	}

	/**
	 * Refuses new messages, wakes a worker blocked in take, and waits until it has drained the
	 * queue and exited.
	 */
	public final void stop() {
		this.running = false;
		Thread t = thread;
		if (null != t) {
			t.interrupt();
			try {
				t.join();
			} catch (InterruptedException ignored) {
				// Nothing to do
			}
		}
	}

	public final void setCallback(LogCallback callback) {
		this.callback = callback;
	}
}
