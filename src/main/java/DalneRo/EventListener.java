/*
 * Callback interface receiving event notices, event details, flag arrays, packets with service and
 * driver information, and plain text events.
 */
package DalneRo;

public interface EventListener 
{
    void onEvent(int sourceid, String eventtype);

    void onEventDetail(int sourceid, String eventtype, String info);

    void onFlags(String eventtype, boolean[] flags);

    void onPacket(byte[] packet, String eventtype, String service,
            String driverinfo, boolean[] flags);

    void onText(String eventtype);

}
