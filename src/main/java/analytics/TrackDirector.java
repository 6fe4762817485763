/*
 * Moves events through two stages on one dedicated HandlerThread. track posts MSG_TRACK, whose
 * handler runs EventProcessor on the event and posts the result as MSG_SEND, and MSG_SEND hands
 * the event to TrackSender. Because one looper handles both stages, messages run one at a time in
 * arrival order. Either stage drops a message whose object yields no event or no payload.
 */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import sender.TrackSender;

import event.Event;
import event.EventPayload;
import event.EventProcessor;

import util.Checks;

public final class TrackDirector {

    private static final String THREAD_NAME = "director_thread_track";
    private static final int MSG_TRACK = 0;
    private static final int MSG_SEND = 1;

    private final Handler handler;

    private static final class TrackHandler extends Handler {
        private final TrackSender sender;

        TrackHandler(Looper looper) {
            super(looper);
            // The sender is built once per handler from the scheduler's sender config.
            this.sender = new TrackSender(SdkContext.getInstance().getScheduler().getSenderConfig());
        }

        @Override
        public void handleMessage(Message msg) {
            Event event = Event.fromMessage(msg.obj);
            if (Checks.isNull(event)) {
                return;
            }
            EventPayload payload = event.getPayload();
            if (Checks.isNull(payload)) {
                return;
            }
            switch (msg.what) {
                case MSG_TRACK: {
                    Object processed = new EventProcessor(payload.getData()).process(event);
                    // The processed result travels as the MSG_SEND object and is turned back into
                    // an Event when that message is handled.
                    Message next = obtainMessage(MSG_SEND, processed);
                    next.sendToTarget();
                    break;
                }
                case MSG_SEND: {
                    if (Checks.isNotNull(sender)) {
                        sender.send(event);
                    }
                    break;
                }
            }
        }
    }

    public TrackDirector() {
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();
        this.handler = new TrackHandler(thread.getLooper());
    }

    public void track(Event event) {
        if (Checks.isNotNull(event)) {
            Message msg = handler.obtainMessage(MSG_TRACK, event);
            msg.sendToTarget();
        }
    }
}
