// Plain stand-in for the JSR-184 (M3G) loader: reads a JSR-184 file (file identifier, sections,
// objects and their references, zlib sections through java.util.zip) for the object types that
// the placeholder scenes hold, and returns the root objects.
package javax.microedition.m3g;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class Loader {

    static final byte[] IDENTIFIER = {(byte) 0xAB, 0x4A, 0x53, 0x52, 0x31, 0x38, 0x34, (byte) 0xBB, 0x0D, 0x0A, 0x1A, 0x0A};

    private final Vector objects = new Vector();  // index 0 is null, 1 the header object
    private final Vector referenced = new Vector();
    private byte[] data;
    private int pos;

    private Loader() {
        objects.addElement(null);
    }

    /**
     * Reads only a resource on the class path, while M3G's Loader takes a URI and can open other
     * locations as well.
     */
    public static Object3D[] load(String name) throws IOException {
        InputStream in = Loader.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no such resource: " + name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return load(bytes.toByteArray(), 0);
    }

    /**
     * Only JSR-184 data is read here; M3G's Loader also turns PNG data into an Image2D.
     */
    public static Object3D[] load(byte[] data, int offset) throws IOException {
        return new Loader().read(data, offset);
    }

    private Object3D[] read(byte[] file, int offset) throws IOException {
        for (int k = 0; k < IDENTIFIER.length; k++) {
            if (offset + k >= file.length || file[offset + k] != IDENTIFIER[k]) {
                throw new IOException("not a JSR-184 file");
            }
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(file, offset + 12, file.length - offset - 12));
        while (in.available() > 0) {
            int start = file.length - in.available();
            int scheme = in.readUnsignedByte();
            int total = readInt(in);
            int uncompressed = readInt(in);
            if (total < 13 || start + total > file.length) {
                throw new IOException("bad section length");
            }
            byte[] stored = new byte[total - 13];
            in.readFully(stored);
            Adler32 adler = new Adler32();
            adler.update(file, start, total - 4);
            if ((int) adler.getValue() != readInt(in)) {
                throw new IOException("section checksum mismatch");
            }
            readObjects(scheme == 0 ? stored : inflate(stored, uncompressed, scheme));
        }
        if (objects.size() < 2) {
            throw new IOException("no header object");
        }
        Vector roots = new Vector();
        for (int k = 2; k < objects.size(); k++) {
            Object o = objects.elementAt(k);
            if (!referenced.contains(o)) {
                roots.addElement(o);
            }
        }
        Object3D[] result = new Object3D[roots.size()];
        roots.copyInto(result);
        return result;
    }

    private static byte[] inflate(byte[] stored, int length, int scheme) throws IOException {
        if (scheme != 1) {
            throw new IOException("unknown compression scheme " + scheme);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(stored);
        byte[] out = new byte[length];
        try {
            if (inflater.inflate(out) != length) {
                throw new IOException("section shorter than declared");
            }
        } catch (DataFormatException e) {
            throw new IOException("bad zlib data: " + e.getMessage());
        } finally {
            inflater.end();
        }
        return out;
    }

    private static int readInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private void readObjects(byte[] section) throws IOException {
        for (int at = 0; at < section.length; ) {
            if (at + 5 > section.length) {
                throw new IOException("truncated object");
            }
            int type = section[at] & 0xFF;
            data = section;
            pos = at + 1;
            int length = u32();
            int end = pos + length;
            if (end > section.length) {
                throw new IOException("truncated object");
            }
            Object3D o = type == 0 ? null : object(type);
            if (type == 0) {
                if (objects.size() != 1 || u8() != 1) {
                    throw new IOException("bad header object");
                }
                objects.addElement("header");
            } else {
                objects.addElement(o);
            }
            if (type != 0 && pos != end) {
                throw new IOException("object of type " + type + " has " + (end - pos) + " bytes left");
            }
            at = end;
        }
    }

    private Object3D object(int type) throws IOException {
        switch (type) {
            case 3: {
                Appearance a = new Appearance();
                object3D(a);
                // The layer is read and dropped, since this Appearance has no layer, unlike M3G's.
                u8();  // layer
                // A file giving any compositing mode, fog, polygon mode or material fails here,
                // though M3G loads all four.
                if (ref(CompositingMode.class) != null | ref(Object3D.class) != null
                        | ref(PolygonMode.class) != null | ref(Object3D.class) != null) {
                    throw new IOException("appearance modes are not held by the placeholders");
                }
                for (int k = 0, n = u32(); k < n; k++) {
                    a.setTexture(k, (Texture2D) ref(Texture2D.class));
                }
                return a;
            }
            case 9: {
                Group g = new Group();
                node(g);
                children(g);
                return g;
            }
            case 10: {
                object3D(null);
                int format = u8();
                boolean mutable = u8() != 0;
                int width = u32();
                int height = u32();
                byte[] pixels = new byte[0];
                if (!mutable) {
                    // The palette is dropped, whereas M3G maps the pixel indices through it.
                    bytes();  // palette
                    pixels = bytes();
                }
                Image2D image = new Image2D(format, width, height, pixels);
                image.setUserID(lastUserID);
                return image;
            }
            case 11: {
                object3D(null);
                int encoding = u8();
                int[] indices;
                if (encoding == 0 || encoding == 1 || encoding == 2) {
                    indices = new int[] {encoding == 0 ? u32() : encoding == 1 ? u8() : u16()};
                } else if (encoding >= 128 && encoding <= 130) {
                    indices = new int[u32()];
                    for (int k = 0; k < indices.length; k++) {
                        indices[k] = encoding == 128 ? u32() : encoding == 129 ? u8() : u16();
                    }
                } else {
                    throw new IOException("bad index encoding " + encoding);
                }
                int[] strips = new int[u32()];
                for (int k = 0; k < strips.length; k++) {
                    strips[k] = u32();
                }
                TriangleStripArray t = encoding < 128 ? new TriangleStripArray(indices[0], strips)
                        : new TriangleStripArray(indices, strips);
                t.setUserID(lastUserID);
                return t;
            }
            case 14: {
                Group fields = new Group();  // the node's fields come before what a Mesh is built from
                node(fields);
                VertexBuffer vb = (VertexBuffer) ref(VertexBuffer.class);
                int n = u32();
                IndexBuffer[] submeshes = new IndexBuffer[n];
                Appearance[] appearances = new Appearance[n];
                for (int k = 0; k < n; k++) {
                    submeshes[k] = (IndexBuffer) ref(IndexBuffer.class);
                    appearances[k] = (Appearance) ref(Appearance.class);
                }
                Mesh mesh = new Mesh(vb, submeshes, appearances);
                copy(fields, mesh);
                return mesh;
            }
            case 17: {
                Group fields = new Group();
                transformable(fields);
                Texture2D t = new Texture2D((Image2D) ref(Image2D.class));
                copy(fields, t);
                // The blend colour is skipped; M3G's Loader sets it on the texture.
                pos += 3;  // blend colour
                t.setBlending(u8());
                t.setWrapping(u8(), u8());
                t.setFiltering(u8(), u8());
                return t;
            }
            case 20: {
                object3D(null);
                int size = u8();
                int components = u8();
                int encoding = u8();
                int count = u16();
                VertexArray va = new VertexArray(count, components, size);
                short[] values = new short[count * components];
                for (int k = 0; k < values.length; k++) {
                    values[k] = (short) (size == 1 ? (byte) u8() : u16());
                    if (encoding == 1 && k >= components) {
                        values[k] += values[k - components];
                    }
                }
                va.set(0, count, values);
                va.setUserID(lastUserID);
                return va;
            }
            case 21: {
                VertexBuffer vb = new VertexBuffer();
                object3D(vb);
                vb.setDefaultColor(u8() << 16 | u8() << 8 | u8() | u8() << 24);
                VertexArray positions = (VertexArray) ref(VertexArray.class);
                float[] bias = {f32(), f32(), f32()};
                vb.setPositions(positions, f32(), bias);
                // Vertex normals or colours make the file fail here; M3G loads them.
                if (ref(VertexArray.class) != null | ref(VertexArray.class) != null) {
                    throw new IOException("normals and colours are not held by the placeholders");
                }
                for (int k = 0, n = u32(); k < n; k++) {
                    VertexArray tc = (VertexArray) ref(VertexArray.class);
                    float[] tcBias = {f32(), f32(), f32()};
                    vb.setTexCoords(k, tc, f32(), tcBias);
                }
                return vb;
            }
            case 22: {
                World w = new World();
                node(w);
                children(w);
                Camera camera = (Camera) ref(Camera.class);
                if (camera != null) {
                    w.setActiveCamera(camera);
                }
                w.setBackground((Background) ref(Background.class));
                return w;
            }
            default:
                // Every other object type, such as lights, cameras, sprites or external
                // references, fails here; M3G reads them all.
                throw new IOException("object type " + type + " is not read by this loader");
        }
    }

    private int lastUserID;

    private void object3D(Object3D o) throws IOException {
        lastUserID = u32();
        if (o != null) {
            o.setUserID(lastUserID);
        }
        if (u32() != 0) {
            // Any animation track makes the file fail here; M3G loads the tracks and attaches
            // them.
            throw new IOException("animation tracks are not held by the placeholders");
        }
        // User parameters are read and discarded, while M3G keeps them in a Hashtable as the
        // object's user object.
        for (int k = 0, n = u32(); k < n; k++) {
            u32();
            bytes();
        }
    }

    private void transformable(Transformable t) throws IOException {
        object3D(t);
        if (u8() != 0) {
            t.setTranslation(f32(), f32(), f32());
            t.setScale(f32(), f32(), f32());
            t.setOrientation(f32(), f32(), f32(), f32());
        }
        if (u8() != 0) {
            Transform m = new Transform();
            for (int k = 0; k < 16; k++) {
                m.m[k] = f32();
            }
            t.setTransform(m);
        }
    }

    private void node(Node n) throws IOException {
        transformable(n);
        // Skipped unread, where M3G applies each of them to the node.
        pos += 7;  // enableRendering, enablePicking, alphaFactor, scope
        if (u8() != 0) {
            int zTarget = u8();
            int yTarget = u8();
            n.setAlignment((Node) ref(Node.class), zTarget, (Node) ref(Node.class), yTarget);
        }
    }

    /** Copies what the file gave a Transformable read before the object could be built. */
    private static void copy(Transformable from, Transformable to) {
        to.setUserID(from.getUserID());
        to.translation = from.translation;
        to.scale = from.scale;
        to.orientation = from.orientation;
        to.transform = from.transform;
    }

    private void children(Group g) throws IOException {
        for (int k = 0, n = u32(); k < n; k++) {
            g.addChild((Node) ref(Node.class));
        }
    }

    /** Reads an object index: 0 is null, others must name an earlier object of the given type. */
    private Object3D ref(Class type) throws IOException {
        int index = u32();
        if (index == 0) {
            return null;
        }
        if (index >= objects.size() || !type.isInstance(objects.elementAt(index))) {
            throw new IOException("bad reference " + index);
        }
        Object3D o = (Object3D) objects.elementAt(index);
        referenced.addElement(o);
        return o;
    }

    private int u8() throws IOException {
        if (pos >= data.length) {
            throw new IOException("truncated object");
        }
        return data[pos++] & 0xFF;
    }

    private int u16() throws IOException {
        return u8() | u8() << 8;
    }

    private int u32() throws IOException {
        return u16() | u16() << 16;
    }

    private float f32() throws IOException {
        return Float.intBitsToFloat(u32());
    }

    private byte[] bytes() throws IOException {
        int n = u32();
        if (n < 0 || pos + n > data.length) {
            throw new IOException("truncated object");
        }
        byte[] b = new byte[n];
        System.arraycopy(data, pos, b, 0, n);
        pos += n;
        return b;
    }
}
