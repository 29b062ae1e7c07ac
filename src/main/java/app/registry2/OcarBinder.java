/*
 * Registers the imNotification channel and builds the class-wide API table once, when the class
 * loads. The table and both listener slots are static, so every binder instance sees the same
 * ones. Each instance keeps only the package name it was made for.
 */
package app.registry2;

import java.util.LinkedHashMap;

import ipc.IImNaviMessageListener;

import app.api.binder.IOCarServiceStub;
import app.api.endpoint.QrCodeApi;
import app.api.endpoint.UnBindDeviceApi;
import app.api.endpoint.WechatAvailableApi;
import app.channel.ChannelHandler;
import app.channel.ChannelRegistry;
import kotlin.collections.MapsKt;
import callback.NotificationCallback;
import kotlin.Pair;

public final class OcarBinder extends IOCarServiceStub {

   /**
    * Keyed by the API's simple class name; a lookup with any other name returns null.
    */
   public static final LinkedHashMap apis;
   /**
    * Static and null until assigned, so every binder in the process shares one callback.
    */
   public static NotificationCallback imNotificationManager;
   public static IImNaviMessageListener imNaviMessageListener;
   public final String packageName;

   static {
      // This runs once when the class loads. The channel is registered before apis is built.
      ChannelRegistry.register("imNotification", new ChannelHandler(1));
      // Entries keep insertion order: WechatAvailableApi, QrCodeApi, UnBindDeviceApi. Each key is
      // its class's simple name.
      apis = MapsKt.linkedMapOf(new Pair[]{new Pair("WechatAvailableApi", new WechatAvailableApi()), new Pair("QrCodeApi", new QrCodeApi()), new Pair("UnBindDeviceApi", new UnBindDeviceApi())});
   }

   /**
    * The static block has already run by the time the first instance is made.
    */
   public OcarBinder(String packageName) {
      this.packageName = packageName;
   }

}
