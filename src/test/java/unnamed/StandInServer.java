package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.tools.ToolProvider;

/**
 * Test helper: the stand-in server of stubs/, compiled and started on a free local port; its log
 * lines are kept for the tests to wait on.
 */
final class StandInServer {
    private static File classes;

    final int port;
    final Process process;
    final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

    private StandInServer(int port) throws Exception {
        if (classes == null) {
            classes = Files.createTempDirectory("stub").toFile();
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(),
                    "stubs/GameServerStub.java"));
        }
        this.port = port;
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes.getPath(),
                "GameServerStub", String.valueOf(port)).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Thread pump = new Thread(new Runnable() {
            public void run() {
                try {
                    String line;
                    while ((line = out.readLine()) != null) {
                        lines.add(line);
                    }
                } catch (Exception e) {
                    // the server ended
                }
            }
        });
        pump.setDaemon(true);
        pump.start();
        line("listening");
    }

    /** Starts the server on a port that was free a moment ago. */
    static StandInServer start() throws Exception {
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        return new StandInServer(port);
    }

    /** The next log line that starts with the prefix (within 10 s). */
    String line(String prefix) throws InterruptedException {
        return lineWhere(prefix, true);
    }

    /** The next log line that holds the text (within 10 s). */
    String lineWith(String part) throws InterruptedException {
        return lineWhere(part, false);
    }

    private String lineWhere(String text, boolean prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String line = lines.poll(100, TimeUnit.MILLISECONDS);
            if (line != null && (prefix ? line.startsWith(text) : line.contains(text))) {
                return line;
            }
        }
        throw new AssertionError("server did not log " + text);
    }

    /** Waits up to 5 s for the condition, then asserts it. */
    static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /** A server message as the network thread hands it to Controller: Integer, Short, Byte, String (UTF). */
    static void receive(int type, Object... values) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof String) {
                out.writeUTF((String) value);
            } else if (value instanceof Short) {
                out.writeShort((Short) value);
            } else if (value instanceof Byte) {
                out.writeByte((Byte) value);
            } else {
                out.writeInt((Integer) value);
            }
        }
        Controller.createLoader().onInput(new Packet2((byte) type, bytes.toByteArray()));
    }

    void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
