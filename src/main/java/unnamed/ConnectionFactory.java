/*
 * Opens a two-way stream source for an address string, either a raw TCP socket or an HTTP
 * connection, chosen by fixed prefixes that open compares against the start of the address. The
 * prefix strings, the separator characters and most offsets are read from the constants table,
 * which the static initializer fills before any method runs. Socket sources connect as soon as
 * they are built, while HTTP sources wait: the method and headers are applied once, and the
 * request is sent on the first read or status query.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

public final class ConnectionFactory {
	/**
	 * Holds character codes and offsets read by every method below, so it must be filled before
	 * open is called.
	 */
	private static int[] constants;

	static {
		// Runs once at class load, so constants is never null by the time a static method reads
		// it.
		initConstants();
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	/**
	 * Receives the address with its prefix removed, drops everything from the first constants[23]
	 * character onward, then splits host from port at the first constants[17] character.
	 */
	private static BinaryStream openSocket(final String address) throws IOException {
		final int cutIndex = address.indexOf(constants[23]);
		String trimmed;
		if (isNonNegative(cutIndex)) {
			trimmed = address.substring(constants[1], cutIndex);
			"".length();
			if (null != null) {
				return null;
			}
		} else {
			trimmed = address;
		}
		final String hostAndPort = trimmed;
		final int portSeparator = hostAndPort.indexOf(constants[17]);
		// A result of -1 (no separator) and a result of 0 (empty host) both end up here, and the
		// message carries the full address.
		if (isNonPositive(portSeparator)) {
			throw new IOException(new StringBuilder().append(new String(new char[]{ (char) constants[25], (char) constants[26], (char) constants[27], (char) constants[28], (char) constants[9], (char) constants[10], (char) constants[11], (char) constants[12], (char) constants[13], (char) constants[15], (char) constants[28], (char) constants[31], (char) constants[33], (char) constants[35], (char) constants[17], (char) constants[28] })).append(address).toString());
		} else {
			final String host = hostAndPort.substring(constants[1], portSeparator);
			// Integer.parseInt throws the unchecked NumberFormatException for a non-numeric or
			// empty port, and this method does not wrap it in an IOException.
			final int port = Integer.parseInt(hostAndPort.substring(portSeparator + constants[3]));
			// The Socket constructor connects at once, so an unknown host or a refused port fails
			// here, before any stream is returned.
			final Socket socket = new Socket(host, port);
			return new BinaryStream() {
				@Override
				public void close() throws IOException {
					// Closing the socket also closes every stream obtained from it.
					socket.close();
				}

				@Override
				public InputStream openInputStream() throws IOException {
					return socket.getInputStream();
				}

				@Override
				public DataInputStream openDataInput() throws IOException {
					// Each call wraps the socket stream in a new buffer, and bytes already
					// buffered by one wrapper are not seen by another.
					return new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				}

				@Override
				public DataOutputStream openDataOutput() throws IOException {
					// Buffered data reaches the socket only when the stream is flushed or closed.
					return new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
				}
			};
		}
	}

	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}

	public static Source open(final String address, final int mode, final boolean flag) throws IOException {
		if (isNull(address)) {
			throw new StreamException(new String(new char[]{ (char) constants[2], (char) constants[4], (char) constants[6], (char) constants[6] }));
		} else {
			// The leading constants[8] characters are dropped before openSocket runs, so that
			// count must match the length of the nine-character prefix tested here.
			if (isNonZero(address.startsWith(new String(new char[]{ (char) constants[9], (char) constants[10], (char) constants[11], (char) constants[12], (char) constants[13], (char) constants[15], (char) constants[17], (char) constants[19], (char) constants[19] })) ? 1 : 0)) {
				return openSocket(address.substring(constants[8]));
			}
			// An address is rejected only if it matches neither of two prefixes, the
			// seven-character one or the eight-character one. A match on either falls through to
			// openHttp.
			if (isZero(address.startsWith(new String(new char[]{ (char) constants[21], (char) constants[15], (char) constants[15], (char) constants[22], (char) constants[17], (char) constants[19], (char) constants[19] })) ? 1 : 0)) {
				if (!isNonZero(address.startsWith(new String(new char[]{ (char) constants[21], (char) constants[15], (char) constants[15], (char) constants[22], (char) constants[9], (char) constants[17], (char) constants[19], (char) constants[19] })) ? 1 : 0)) {
					throw new StreamException(address);
				}
			}
			return openHttp(address);
		}
	}

	private static HttpConnection openHttp(final String address) throws IOException {
		// new URL throws MalformedURLException on bad syntax, and openConnection does not yet
		// contact the server.
		final URL url = new URL(address);
		final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoInput(constants[3] != 0);
		// Starts empty and is captured by the returned object; applyRequest copies each of its
		// entries onto the connection.
		final HashMap headers = new HashMap();
		return new HttpConnection() {
			boolean connected = constants[1] != 0;
			String method = DEFAULT_METHOD;
			// Stays -1 until ensureConnected stores the real status.
			int responseCode = -" ".length();
			String responseMessage;

			// Set once the method and headers have been applied to the connection.
			boolean requestApplied;

			// Applies the method and headers once, before the connection is opened.
			private void applyRequest() throws IOException {
				// HttpURLConnection rejects setRequestMethod and setRequestProperty once
				// connected, so both are applied exactly once, before connect or getOutputStream.
				if (isZero(this.requestApplied ? 1 : 0)) {
					connection.setRequestMethod(this.method);
					final Iterator iterator = headers.keySet().iterator();

					while (isNonZero(iterator.hasNext() ? 1 : 0)) {
						final String key = (String) iterator.next();
						connection.setRequestProperty(key, (String) headers.get(key));
						"".length();
						if (((0x30 ^ 0x75) & ~(0x58 ^ 0x1d)) != 0) {
							return;
						}
					}
					this.requestApplied = true;
				}
			}

			// Sends the request on first use and caches the response status.
			private void ensureConnected() throws IOException {
				// connected guards against a second connect and keeps the first status and
				// message.
				if (isZero(this.connected ? 1 : 0)) {
					this.applyRequest();

					connection.connect();
					// Cached so later status queries do not go back to the connection, which may
					// return -1 if the reply is not valid HTTP.
					this.responseCode = connection.getResponseCode();
					this.responseMessage = connection.getResponseMessage();
					this.connected = (constants[2] != 0);
				}
			}

			@Override
			public InputStream openInputStream() throws IOException {
				this.ensureConnected();
				// HttpURLConnection throws an IOException here for error statuses, so callers can
				// read getResponseCode first.
				return connection.getInputStream();
			}

			@Override
			public int getResponseCode() throws IOException {
				this.ensureConnected();
				return this.responseCode;
			}

			@Override
			public void close() {
				connection.disconnect();
			}

			@Override
			public DataInputStream openDataInput() throws IOException {
				// Unlike the socket variant, this stream is not buffered.
				return new DataInputStream(this.openInputStream());
			}

			@Override
			public DataOutputStream openDataOutput() throws IOException {
				return new DataOutputStream(this.getOutputStream());
			}

			public OutputStream getOutputStream() throws IOException {
				// setDoOutput is rejected once the connection is made, so the request body must be
				// written before any call that triggers ensureConnected.
				connection.setDoOutput(constants[2] != 0);
				this.applyRequest();
				return connection.getOutputStream();
			}

			@Override
			public String getResponseMessage() throws IOException {
				this.ensureConnected();
				return this.responseMessage;
			}
		};
	}

	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}

	private static void initConstants() {
		constants = new int[38];
		constants[0] = 0x83 ^ 0xAD ^ (0x9C ^ 0xB6);
		constants[1] = (0x16 ^ 0x65 ^ (0x73 ^ 0x54)) & (0x9A ^ 0x80 ^ (0x12 ^ 0x5C) ^ -" ".length());
		constants[2] = 32 + 10 - -24 + 130 ^ 7 + 104 - 28 + 87;
		constants[3] = " ".length();
		constants[4] = 0x67 ^ 0x49 ^ (0xF1 ^ 0xAA);
		constants[5] = "  ".length();
		constants[6] = 0x1D ^ 0x3C ^ (0xC5 ^ 0x88);
		constants[7] = "   ".length();
		constants[8] = 0x29 ^ 0x20;
		constants[9] = 0x39 ^ 0x4A;
		constants[10] = 101 + 204 - 220 + 149 ^ 12 + 122 - 109 + 108;
		constants[11] = 0x17 ^ 0x74;
		constants[12] = 0xEE ^ 0x86 ^ "   ".length();
		constants[13] = 20 + 107 - -103 + 12 ^ 81 + 125 - 200 + 145;
		constants[14] = 5 + 66 - -29 + 77 ^ 20 + 52 - -11 + 97;
		constants[15] = 72 + 96 - 128 + 171 ^ 115 + 67 - 104 + 89;
		constants[16] = 6 ^ 0x74 ^ (0x47 ^ 0x33);
		constants[17] = 0x67 ^ 0x59 ^ (0x38 ^ 0x3C);
		constants[18] = 0x81 ^ 0x9D ^ (0xB ^ 0x10);
		constants[19] = 0x34 ^ 0x1B;
		constants[20] = 0x5B ^ 0x53;
		constants[21] = 0xF6 ^ 0x9E;
		constants[22] = 9 ^ 0x79;
		constants[23] = 0x19 ^ 0x36 ^ (0xB8 ^ 0xAC);
		constants[24] = 0x28 ^ 9 ^ (0x2D ^ 0x1C);
		constants[25] = 0x69 ^ 0x2B;
		constants[26] = 0x55 ^ 0x34;
		constants[27] = 0x83 ^ 0xBE ^ (0x98 ^ 0xC1);
		constants[28] = 105 + 68 - 77 + 62 ^ 79 + 134 - 67 + 44;
		constants[29] = 0xB5 ^ 0xBF;
		constants[30] = 0x7B ^ 3 ^ (0x23 ^ 0x50);
		constants[31] = 0x19 ^ 0x4C;
		constants[32] = 0x33 ^ 0x3F;
		constants[33] = 0x18 ^ 0x4A;
		constants[34] = 42 + 100 - 57 + 44 ^ 132 + 54 - 183 + 137;
		constants[35] = 0x73 ^ 0x3F;
		constants[36] = 0xCD ^ 0xC3;
		constants[37] = 0xC ^ 3;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}
}
