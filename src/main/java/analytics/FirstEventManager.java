/*
 * Turns typed tracking models into Event objects and hands them to the engine. A model is skipped
 * when its event type is on the ignore list, or when its event name equals the name last recorded
 * for that type. trackEvent filters first, then picks a builder by the model's runtime class. Each
 * builder casts the model, builds type-specific properties through Checks and passes the result to
 * sendEvent. sendEvent stamps the name, writes it to the install-state store under se_first_ plus
 * the type, then sends, so the next call for that type sees the new name. Errors in building or
 * sending are logged and not rethrown.
 */
package analytics;

import analytics.core.AdClickEvent;
import analytics.core.AppAttributionEvent;
import analytics.core.AppImpressionEvent;
import analytics.core.AppRegisterEventModel;
import analytics.core.ApplicationLoginEvent;
import analytics.core.ApplicationOrderEvent;
import analytics.core.ApplicationPurchaseEvent;
import analytics.core.PropertiesEventModel;
import analytics.core.TrackEventBase;

import event.Event;
import event.EventType;

import util.Checks;

import common.InstallStateRecorder;

import java.util.ArrayList;
import java.util.List;

public class FirstEventManager {
    public static final String logTag = "SolarEngineSDK.FirstEventManager";

    /**
     * When eventName, the model's own event name, is non-empty it is stamped on the event and
     * stored under "se_first_" + eventType.
     * For example, type "X" with name "N" stores se_first_X = "N".
     */
    public static void sendEvent(String eventName, Event event, String eventType) {
        if (Checks.isNotEmpty(eventName)) {
            event.setFirstEventName(eventName);
        }

        // 数据处理
        if (Checks.isNotNull(event)) {
            // 事件信息更新
            if (Checks.isNotEmpty(eventName)) {
                // The name is recorded before sending. If sending throws, the name stays stored,
                // and a later model with the same name and type is skipped by isChangedEvent.
                InstallStateRecorder.putString("se_first_" + eventType, eventName);
            }
            SolarEngine.getInstance().sendEvent(event);
        }
    }

    /**
     * Matched against the model's event type, not its name, using exact, case-sensitive
     * List.contains. Built as an anonymous ArrayList subclass whose initializer adds the eighteen
     * entries.
     */
    public final static List<String> ignoredEvents = new ArrayList<String>() {
        {
            add("_diversion_service");
            add("sesdk_recordLog");
            add("sdkRCRequestCost");
            add("_abtesting_shunt");
            add("_appCrash");
            add("_delete");
            add("_appViewScreen");
            add("_applicationClick");
            add("_appInstall");
            add("_appEnd");
            add("_appStart");
            add("userUpdate");
            add("userAdd");
            add("userAppend");
            add("userInit");
            add("userUnset");
            add("userDeleteByAccountId");
            add("userDeleteByVisitorId");
        }
    };

    /**
     * Returns false only when a non-empty name is stored for this type and equals the model's
     * name. Example: stored "N" with name "N" gives false. Stored "N" with name "M" gives true,
     * and so does nothing stored, because the default "" fails the non-empty check. Models with an
     * empty name are therefore never held back here.
     */
    public final boolean isChangedEvent(TrackEventBase eventBase) {
        String type = eventBase.getEventType();
        String eventName = eventBase.getEventName();
        // The key is built from the model's getEventType, while the built-in senders write their
        // key from the EventType constant's getValue. A repeat is caught only when those two
        // strings are the same.
        String storeValue = InstallStateRecorder.getString("se_first_" + type, "");
        if (Checks.isNotEmpty(storeValue) && storeValue.equals(eventName)) {
            return false;
        }
        return true;
    }

    public void trackEvent(TrackEventBase eventBase) {
        if (Checks.isNull(eventBase)) {
            SdkContext.getInstance().getLogger().error(logTag, "first event model can not null");
            return;
        }

        // Ignored types return before the repeat check and never reach sendEvent, so their names
        // are neither read from nor written to the store.
        if (ignoredEvents.contains(eventBase.getEventType())){
            return;
        }

        if (!isChangedEvent(eventBase)) {
            return;
        }

        try {
            // The first matching class wins, so a model that is an instance of several of these
            // types goes to the earliest branch. A model matching none of them is dropped
            // silently, with nothing sent or recorded.
            if (eventBase instanceof PropertiesEventModel) {
                trackCustomEvent(eventBase);
            } else if (eventBase instanceof AppRegisterEventModel) {
                trackAppRegister(eventBase);
            } else if (eventBase instanceof ApplicationLoginEvent) {
                trackAppLogin(eventBase);
            } else if (eventBase instanceof AppImpressionEvent) {
                trackAppImpression(eventBase);
            } else if (eventBase instanceof AppAttributionEvent) {
                trackAppAttr(eventBase);
            } else if (eventBase instanceof AdClickEvent) {
                trackAdClick(eventBase);
            } else if (eventBase instanceof ApplicationOrderEvent) {
                trackAppOrder(eventBase);
            } else if (eventBase instanceof ApplicationPurchaseEvent) {
                trackAppPurchase(eventBase);
            }
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    //内置事件上报
    public final void trackAdClick(TrackEventBase adClickEventBase) {
        try {
            AdClickEvent event = (AdClickEvent) adClickEventBase;

            // Casting null gives null rather than failing, so this check catches a null argument.
            // A model of the wrong class throws ClassCastException, which the catch below logs.
            if (Checks.isNull(event)) {
                return;
            }

            // Each built-in event is built with an empty second argument and a null third. Only
            // the custom path passes a non-empty second argument.
            Event adClickEvent = new Event(EventType.TRACK_EVENT_TYPE_AD_CLICK, "",
                    null, Checks.buildAdClickProperties(
                    event.getAdPlatform(),
                    event.getAdNetworkAdid(),
                    event.getAdType(),
                    event.getMediationPlatform()),
                    event.getCustomProperties());
            // The store key comes from the constant, not from the model, so all ad click models
            // share one remembered name.
            sendEvent(event.getEventName(), adClickEvent, EventType.TRACK_EVENT_TYPE_AD_CLICK.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppAttr(TrackEventBase appAttrEventBase) {
        try {
            AppAttributionEvent event = (AppAttributionEvent) appAttrEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            // These fields are passed by position, so their order must match the parameter order
            // of buildAttributionProperties.
            Event appAttr = new Event(EventType.TRACK_EVENT_TYPE_APP_ATTR, "",
                    null,
                    Checks.buildAttributionProperties(event.getMediaSource(),
                            event.getChannel(),
                            event.getCampaign(),
                            event.getAdGroup(),
                            event.getCreative(),
                            event.getKeyword(),
                            event.getAdNetworkId(),
                            event.getClickId(),
                            event.getIpAddress(),
                            event.getUserAgent(),
                            event.getAttributionType()),
                    event.getCustomProperties());
            sendEvent(event.getEventName(), appAttr, EventType.TRACK_EVENT_TYPE_APP_ATTR.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppImpression(TrackEventBase appImpressionEventBase) {
        try {
            AppImpressionEvent event = (AppImpressionEvent) appImpressionEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            Event impressionEvent = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_IMPRESSION, "", null, Checks.buildImpressionProperties(
                    event.getAdNetworkPlatform(),
                    event.getAdNetworkAppId(),
                    event.getAdType(),
                    event.getMediationPlatform(),
                    event.getAdNetworkAdid(),
                    event.getEcpm(),
                    event.getCurrencyType(),
                    event.isRenderSuccess()),
                    event.getCustomProperties());

            sendEvent(event.getEventName(), impressionEvent, EventType.TRACK_EVENT_TYPE_APPLICATION_IMPRESSION.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppLogin(TrackEventBase appLoginEventBase) {
        try {
            ApplicationLoginEvent event = (ApplicationLoginEvent) appLoginEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            Event loginEvent = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_LOGIN, "", null, Checks.buildLoginProperties(
                    event.getAccountId(),
                    event.getAccountType()),
                    event.getCustomProperties());
            sendEvent(event.getEventName(), loginEvent, EventType.TRACK_EVENT_TYPE_APPLICATION_LOGIN.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppOrder(TrackEventBase appOrderEventBase) {
        try {
            ApplicationOrderEvent event = (ApplicationOrderEvent) appOrderEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            Event orderEvent = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_ORDER, "", null, Checks.buildOrderProperties(
                    event.getOrderId(),
                    event.getAmount(),
                    event.getCurrencyType(),
                    event.getProductId(),
                    event.getProductName()),
                    event.getCustomProperties());
            sendEvent(event.getEventName(), orderEvent, EventType.TRACK_EVENT_TYPE_APPLICATION_ORDER.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppPurchase(TrackEventBase appPurchaseEventBase) {
        try {
            ApplicationPurchaseEvent event = (ApplicationPurchaseEvent) appPurchaseEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            Event purchaseEvent = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE, "", null, Checks.buildPurchaseProperties(
                    event.getOrderId(),
                    event.getAmount(),
                    event.getCurrencyType(),
                    event.getProductId(),
                    event.getPaymentMethod(),
                    event.getTransactionId(),
                    event.getQuantity(),
                    event.getPayType(),
                    event.getProductName()),
                    event.getCustomProperties());
            sendEvent(event.getEventName(), purchaseEvent, EventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackAppRegister(TrackEventBase appRegisterEventBase) {
        try {
            AppRegisterEventModel event = (AppRegisterEventModel) appRegisterEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            Event registerEvent = new Event(EventType.TRACK_EVENT_TYPE_APPLICATION_REGISTER,
                    "", null, Checks.buildRegisterProperties(
                    event.getRegType(),
                    event.getStatus()),
                    event.getCustomProperties());
            sendEvent(event.getEventName(), registerEvent, EventType.TRACK_EVENT_TYPE_APPLICATION_REGISTER.getValue());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }

    public final void trackCustomEvent(TrackEventBase propertiesEventBase) {
        try {
            PropertiesEventModel event = (PropertiesEventModel) propertiesEventBase;

            if (Checks.isNull(event)) {
                return;
            }

            // A custom model with an empty type stops here, before sendEvent. Its name is not
            // recorded, so a retry with the same name is still sent.
            if (Checks.isEmpty(event.getEventType())) {
                return;
            }

            // The model's own type is passed as the second argument and, below, as the store key,
            // so each custom type keeps its own remembered name. Extra data takes the place of a
            // built-in property object.
            Event customEvent = new Event(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, event.getEventType(), null, event.getExtraData(), event.getCustomProperties());
            sendEvent(event.getEventName(), customEvent, event.getEventType());
        } catch (Exception ex) {
            SdkContext.getInstance().getLogger().logException(ex);
        }
    }
}
