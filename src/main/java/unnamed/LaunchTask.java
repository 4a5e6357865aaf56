/*
 * Runnable that opens a stream connection for a Connection2 and starts its worker threads. run
 * starts a reader thread wrapping a DelayedInterrupt2, records a start time and sets connected and
 * ready. It then opens the named stream, takes its output and input streams, starts the keep-alive
 * and timer threads, and writes a first packet before clearing connected and notifying the
 * listener. An exception at any step disconnects the host and reports failure if a listener is
 * set.
 */
package unnamed;

public final class LaunchTask
    implements Runnable
{

    public LaunchTask(Connection2 arg0, String s)
    {
        host = arg0;
        profileName = s;
    }

    private static boolean isNotNull(Object a)
    {
        return a != null;
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = -27;
        constants[2] = 0;
    }

    public final void run()
    {
        try
        {
            Connection2.setReaderThread(host, new Thread(new DelayedInterrupt2(this)));
            Connection2.getReaderThread(host).start();
            host.timeout = System.currentTimeMillis();
            host.connected = constants[0] != 0;
            host.ready = constants[0] != 0;
            // If the opened object is not a Connection3, the cast throws and control goes to the
            // catch, which disconnects the host.
            host.task = (Connection3)StreamOpener.open(profileName);
            host.outputStream = host.task.getOutputStream();
            host.inputStream = host.task.getInputStream();
            Connection2.setKeepAliveThread(host, new Thread(Connection2.getSender(host)));
            Connection2.setTimerThread(host, new Thread(Connection2.getHandler(host)));
            Connection2.getKeepAliveThread(host).start();
            Connection2.getTimerThread(host).start();
            Connection2.setLastTime(host, System.currentTimeMillis());
            Connection2.writePacket(host, new Packet((byte)constants[1]));
            // connected stays true for the whole setup above and is cleared only after the first
            // packet has been written.
            host.connected = constants[2] != 0;
            host.listener.notifyConnected();
            return;
        }
        catch(Exception exception)
        {
            host.disconnect();
        }
        // Reached only after an exception, because the success path returns above.
        if(isNotNull(host.listener))
        {
            host.listener.notifyFailed();
        }
    }

    public final Connection2 host;
    private final String profileName;
    private static int[] constants;
    static 
    {
        initConstants();
    }
}
