/*
 * Encodes and decodes the frames of the IM socket: write turns a command and its JSON into a
 * masked header plus body, and read reverses this for one frame from a blocking stream. The
 * masking comes from EncodeHelper and DecodeHelper with the per-connection salt, so both ends must
 * use the salt that readSalt took from the stream before any frame.
 */
package com.weltario.sxchatapp.im;

import com.sk.protobufutil.util.DecodeHelper;
import com.sk.protobufutil.util.EncodeHelper;
import com.weltario.sxchatapp.im.exception.TcpDecodeException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One frame of the IM channel: a 2-byte command and a 4-byte body length, both masked with the
 * salt the server sends as the first 4 bytes of a connection, then the UTF-8 JSON body with its
 * last byte masked with the command. The stand-in server frames with this class too.
 */
public class ImFrame {
    public static final short AUTH = 1;          // {userId, password, resource, nickName}
    public static final short AUTH_RESULT = 2;   // {code: 1 ok, else refused; msg}
    public static final short PING = 3;          // {} both ways
    public static final short CHAT = 10;         // ChatMessage JSON, single chat
    public static final short MUC_CHAT = 11;     // ChatMessage JSON, toUserId = room jid
    public static final short ACK = 12;          // {packetId, state: 1 delivered, 2 refused; msg}
    public static final short NEW_FRIEND = 13;   // NewFriendMessage JSON
    public static final short JOIN_ROOM = 14;    // {roomJid}
    public static final short LEAVE_ROOM = 15;   // {roomJid}
    public static final short READ = 16;         // {packetId, fromUserId: reader, toUserId: sender}
    public static final short CONFLICT = 17;     // {}: the account logged in elsewhere
    public static final short ROOM_EVENT = 18;   // {event, roomJid, userId, name, time}

    /** Header size: command and body length. */
    public static final int HEADER_LENGTH = 6;
    /**
     * 4 MiB. A wrong salt or corrupt bytes usually decode to a length outside 1..MAX_BODY, and
     * read then throws before allocating the buffer.
     */
    private static final int MAX_BODY = 4 * 1024 * 1024;

    public final short command;
    public final String body;

    public ImFrame(short command, String body) {
        this.command = command;
        this.body = body;
    }

    public static void write(OutputStream out, int salt, short command, String json) throws IOException {
        // The body is encoded first because the header carries the length of the encoded body.
        byte[] body = EncodeHelper.encodeBody(command, json.getBytes(StandardCharsets.UTF_8));
        DataOutputStream data = new DataOutputStream(out);
        data.writeShort(EncodeHelper.encodeCommand(command, salt));
        data.writeInt(EncodeHelper.encodeBodyLen(body.length, salt));
        data.write(body);
        // The flush is needed because CoreService writes through a BufferedOutputStream; without
        // it frames could sit in the buffer.
        data.flush();
    }

    public static ImFrame read(InputStream in, int salt) throws IOException, TcpDecodeException {
        DataInputStream data = new DataInputStream(in);
        short command = DecodeHelper.decodeCommand(data.readShort(), salt);
        int length = DecodeHelper.decodeBodyLen(data.readInt(), salt);
        // Zero-length bodies are rejected, so every frame carries JSON; PING sends "{}" for this
        // reason.
        if (length <= 0 || length > MAX_BODY) {
            throw new TcpDecodeException("bad body length " + length + " for command " + command, HEADER_LENGTH);
        }
        byte[] body = new byte[length];
        // Blocks until the whole body has arrived. An early end of stream throws, which
        // CoreService treats as a dropped connection.
        data.readFully(body);
        return new ImFrame(command, new String(DecodeHelper.decodeBody(command, body), StandardCharsets.UTF_8));
    }

    public static int readSalt(InputStream in) throws IOException {
        // The first 4 bytes of the stream, read as a big-endian int before any frame.
        return new DataInputStream(in).readInt();
    }
}
