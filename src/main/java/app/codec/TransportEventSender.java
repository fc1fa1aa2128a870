/*
 * Sends LogEvent objects to a transport backend, choosing between a JSON transport and a second
 * transport according to TransportConfig.format. Both transports sit behind LazyValue, so each is
 * created from the shared SenderFactory only on first use. Each send serializes the event with
 * toBytes(format) and wraps it in a TransportEvent whose priority follows the event's
 * priorityFlag.
 */
package app.codec;

import android.content.Context;

import backends.BackendDestination;
import events.LogEvent;
import lazy.LazyValue;
import app.util.TransportProvider;
import runtime.EventTransport;
import runtime.SenderFactory;
import runtime.TransportHost;
import transport.EventPriority;
import transport.PayloadEncoding;
import transport.TransportEvent;

public final class TransportEventSender implements EventSender {
    public final TransportConfig config;
    /**
     * protoSender is always created, while jsonSender stays null unless the backend lists JSON
     * among its supported encodings.
     */
    public final LazyValue protoSender;
    public LazyValue jsonSender;

    public TransportEventSender(Context context, TransportConfig transportConfig) {
        this.config = transportConfig;
        BackendDestination destination = BackendDestination.DEFAULT;
        TransportHost.init(context);
        SenderFactory factory = TransportHost.get().factoryFor(destination);
        // The JSON sender exists only when the backend accepts JSON payloads.
        if (BackendDestination.supportedEncodings.contains(new PayloadEncoding("json"))) {
            jsonSender = new LazyValue(new TransportProvider(factory, 4));
        }
        protoSender = new LazyValue(new TransportProvider(factory, 5));
    }

    @Override
    public final void send(LogEvent logEvent) {
        TransportEvent event;
        byte[] content;
        TransportConfig transportConfig = this.config;
        int option = transportConfig.format;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        int kind = logEvent.kind;
        int format = transportConfig.format;
        // A format of 0 selects the JSON path, and any other value takes the protoSender path
        // below.
        if (option == 0) {
            LazyValue vendorSender = jsonSender;
            // When JSON is unsupported, jsonSender is null and the event is dropped without an
            // error.
            if (vendorSender != null) {
                EventTransport transport = (EventTransport) vendorSender.get();
                int priorityFlag;
                switch (kind) {
                    case 7:
                        priorityFlag = logEvent.priorityFlag;
                        break;
                    default:
                        priorityFlag = logEvent.priorityFlag;
                        break;
                }
                // A nonzero priorityFlag sends at DEFAULT priority and zero sends at VERY_LOW. The
                // bytes are produced the same way in both branches.
                if (priorityFlag != 0) {
                    content = logEvent.toBytes(format);
                    event = new TransportEvent(content, defaultPriority);
                } else {
                    content = logEvent.toBytes(format);
                    event = new TransportEvent(content, lowPriority);
                }
                transport.send(event);
            }
            return;
        }
        // The first get() here creates the transport, so the factory is touched only once the
        // first non-JSON event arrives.
        EventTransport transport = (EventTransport) protoSender.get();
        int priorityFlag;
        switch (kind) {
            case 7:
                priorityFlag = logEvent.priorityFlag;
                break;
            default:
                priorityFlag = logEvent.priorityFlag;
                break;
        }
        if (priorityFlag != 0) {
            content = logEvent.toBytes(format);
            event = new TransportEvent(content, defaultPriority);
        } else {
            content = logEvent.toBytes(format);
            event = new TransportEvent(content, lowPriority);
        }
        transport.send(event);
    }
}
