/*
 * Finds an image's orientation or type by asking a list of header parsers in order and returning
 * the first answer that is not the unknown value. The public methods accept a file-descriptor
 * rewinder, an InputStream or a ByteBuffer. Each one wraps its source in a small reader callback
 * and hands it to a shared loop, which passes each parser to the callback in turn. Parsers never
 * share a read position: a descriptor gets a new buffered stream for each parser, and a stream is
 * marked once and reset after each parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /**
     * Each call of the callback opens a new RecyclableBufferedInputStream on the descriptor from
     * rewindAndGet, with buffers from byteArrayPool, so each parser reads from a separate stream.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                InputStream is = null;

                int orientation;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    // The stream is null here only if building it threw. Close errors are
                    // swallowed so they cannot replace the parser's result or its exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }

                    // Runs after every parser, even one that threw, so the descriptor is rewound
                    // again before the next parser or the caller uses it.
                    rewinder.rewindAndGet();
                }

                return orientation;
            }
        });
    }

    /**
     * A null stream returns UNKNOWN_ORIENTATION without asking any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        } else {
            InputStream markable = is;
            // Streams without mark support are wrapped, so the mark and reset calls below work.
            // The wrapper takes its buffers from byteArrayPool.
            if (!is.markSupported()) {
                markable = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Lets the parsers read up to 5 MB before the stream is reset
            markable.mark(5242880);
            // The lambda-style anonymous class needs an effectively final reference to the stream
            // that was actually marked.
            final InputStream finalStream = markable;
            return getOrientationInternal(parsers, new OrientationReader() {
                public int getOrientation(ImageHeaderParser parser) throws IOException {
                    int orientation;
                    try {
                        orientation = parser.getOrientation(finalStream, byteArrayPool);
                    } finally {
                        // The reset sits in finally, so it also runs when the parser throws. Each
                        // following parser then starts at the marked position. Per the InputStream
                        // contract, reset can throw IOException if the mark is no longer valid.
                        finalStream.reset();
                    }

                    return orientation;
                }
            });
        }
    }

    /**
     * The first parser returning anything other than UNKNOWN_ORIENTATION wins, and later parsers
     * are not asked. An empty list, or all parsers returning UNKNOWN_ORIENTATION, gives
     * UNKNOWN_ORIENTATION. A parser exception stops the loop and propagates.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.OrientationReader reader) throws IOException {
        // List order is priority. With parsers [A, B] where A returns UNKNOWN_ORIENTATION and B
        // returns 6, the loop returns 6 and never asks a later parser.
        for(int i = 0; i < parsers.size(); ++i) {
            int result = reader.getOrientation(parsers.get(i));
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Follows the same per-parser stream and rewind pattern as the descriptor version of
     * getOrientation, but parser.getType takes only the stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                ImageHeaderParser.ImageType type;
                InputStream is = null;

                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }

                    rewinder.rewindAndGet();
                }

                return type;
            }
        });
    }

    /**
     * A null stream gives ImageType.UNKNOWN without asking any parser. Otherwise the stream is
     * marked once and reset after each parser, as in the stream version of getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream markable = is;
            if (!is.markSupported()) {
                markable = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Lets the parsers read up to 5 MB before the stream is reset
            markable.mark(5242880);
            final InputStream finalStream = markable;
            return getTypeInternal(parsers, new TypeReader() {
                public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                    ImageHeaderParser.ImageType type;
                    try {
                        type = parser.getType(finalStream);
                    } finally {
                        finalStream.reset();
                    }

                    return type;
                }
            });
        }
    }

    /**
     * A null buffer gives UNKNOWN without asking any parser. Otherwise every parser gets the same
     * buffer object, and this method does not reposition it between parsers.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Same first-known-answer rule as getOrientationInternal, with ImageType.UNKNOWN as the
     * fallback for an empty list or when no parser knows the type.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, ImageHeaderParserUtils.TypeReader reader) throws IOException {
        for(int i = 0; i < parsers.size(); ++i) {
            ImageHeaderParser.ImageType result = reader.getType(parsers.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * These callbacks let one loop serve every input source, since each source decides how a
     * single parser is fed.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
