/*
 * Callback set for a data source: it receives stream data, plus connect, ready and error events.
 */
package unnamed;

public interface PacketHandler {

   void handleData(ByteSource datasource);

   void onConnect();

   void onReady();

   void onError();
}
