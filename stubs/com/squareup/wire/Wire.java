// Stand-in for the Wire runtime's codec: reads and writes the @ProtoField fields of a message by
// reflection, handing the byte work to protobuf-java. Messages are parsed through their Builder
// and build(false); unknown tags are skipped.
package com.squareup.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class Wire {
    /**
     * The extension classes are ignored here, whereas Wire registers them so that extension fields
     * are parsed.
     */
    public Wire(Class<?>... extensions) {
    }

    public <M extends Message> M parseFrom(byte[] bytes, Class<M> type) throws IOException {
        return parse(CodedInputStream.newInstance(bytes), type);
    }

    static byte[] encode(Message message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            // Fields are written in the order getFields returns them, which Java leaves
            // unspecified; Wire writes fields in tag order.
            for (Field field : message.getClass().getFields()) {
                ProtoField proto = field.getAnnotation(ProtoField.class);
                Object value = proto == null ? null : field.get(message);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        write(out, proto, item);
                    }
                } else if (value != null) {
                    write(out, proto, value);
                }
            }
            out.flush();
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void write(CodedOutputStream out, ProtoField proto, Object value) throws IOException {
        int tag = proto.tag();
        switch (proto.type()) {
            case INT32: out.writeInt32(tag, (Integer) value); break;
            case UINT32: out.writeUInt32(tag, (Integer) value); break;
            case INT64: out.writeInt64(tag, (Long) value); break;
            case DOUBLE: out.writeDouble(tag, (Double) value); break;
            case STRING: out.writeString(tag, (String) value); break;
            default: out.writeByteArray(tag, ((Message) value).toByteArray());
        }
    }

    @SuppressWarnings("unchecked")
    private static <M extends Message> M parse(CodedInputStream in, Class<M> type) throws IOException {
        try {
            Class<?> builderClass = Class.forName(type.getName() + "$Builder", true, type.getClassLoader());
            Message.Builder<M> builder = (Message.Builder<M>) builderClass.getConstructor().newInstance();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                Field field = fieldOf(type, WireFormat.getTagFieldNumber(tag));
                if (field == null) {
                    // The unknown field is dropped, whereas Wire keeps it among the message's
                    // unknown fields and writes it back when encoding.
                    in.skipField(tag);
                    continue;
                }
                ProtoField proto = field.getAnnotation(ProtoField.class);
                Field target = builderClass.getField(field.getName());
                if (proto.label() == Message.Label.REPEATED) {
                    List<Object> list = (List<Object>) target.get(builder);
                    if (list == null) {
                        target.set(builder, list = new ArrayList<>());
                    }
                    list.add(read(in, proto, (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]));
                } else {
                    target.set(builder, read(in, proto, field.getType()));
                }
            }
            return builder.build(false);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private static Field fieldOf(Class<?> type, int tag) {
        for (Field field : type.getFields()) {
            ProtoField proto = field.getAnnotation(ProtoField.class);
            if (proto != null && proto.tag() == tag) {
                return field;
            }
        }
        return null;
    }

    private static Object read(CodedInputStream in, ProtoField proto, Class<?> type) throws IOException {
        switch (proto.type()) {
            case INT32: return in.readInt32();
            case UINT32: return in.readUInt32();
            case INT64: return in.readInt64();
            case DOUBLE: return in.readDouble();
            case STRING: return in.readString();
            default: return parse(CodedInputStream.newInstance(in.readByteArray()), type.asSubclass(Message.class));
        }
    }
}
