package app.registry2;

import java.util.LinkedHashMap;

import ipc.IImNaviMessageListener;

import app.api.binder.IOCarServiceStub;
import app.api.endpoint.QrCodeApi;
import app.api.endpoint.UnBindDeviceApi;
import app.api.endpoint.WechatAvailableApi;
import app.channel.ChannelHandler;
import app.channel.ChannelRegistry;
import app.sequence.CollectionSupport;
import callback.NotificationCallback;
import app.tuple.KeyValuePair;

public final class ApiRegistry extends IOCarServiceStub {

   public static final LinkedHashMap apis;
   public static NotificationCallback store;
   public static IImNaviMessageListener manager;
   public final String name;

   static {
      // This runs once when the class loads. The channel is registered before apis is built.
      ChannelRegistry.register("imNotification", new ChannelHandler(1));
      // Entries keep insertion order: WechatAvailableApi, QrCodeApi, UnBindDeviceApi. Each key is
      // its class's simple name.
      apis = CollectionSupport.linkedMapOf(new KeyValuePair[]{new KeyValuePair("WechatAvailableApi", new WechatAvailableApi()), new KeyValuePair("QrCodeApi", new QrCodeApi()), new KeyValuePair("UnBindDeviceApi", new UnBindDeviceApi())});
   }

   public ApiRegistry(String name) {
      this.name = name;
   }

}
