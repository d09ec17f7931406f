/*
 * Checks library behaviour the app relies on: Glide's chain of image header parsers, the parcel
 * round trip of ExtendableSavedState, and the Kotlin class mapping helpers. The Glide tests share
 * one LruArrayPool and the fixed PNG and JPEG headers. A counting parser that answers nothing sits
 * on both sides of DefaultImageHeaderParser, which shows that the parsers are asked in order and
 * that each one reads the header from its start. The descriptor test writes each header to a
 * temporary file and parses it through ParcelFileDescriptorRewinder after moving the file offset.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.system.Os;
import android.system.OsConstants;

import classmapping.ClassMappingKt;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import savedstate.ExtendableSavedState;

/** The public library calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
  /** A PNG header: signature, then an IHDR of a 1x1 RGBA image. */
  private static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
      0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0);

  /** A JPEG start with an EXIF segment whose orientation is 6. */
  private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
      'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
      0xFF, 0xD9);

  /**
   * JUnit makes a fresh folder before each test and deletes it afterwards, along with every file
   * created in it.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Every stream-based parse in this class uses this one pool.
   */
  private final ArrayPool pool = new LruArrayPool();

  /**
   * Each int is narrowed to its low eight bits, so values above 127 become negative bytes (0xFF
   * gives -1), while chars such as 'P' keep their code.
   */
  private static byte[] bytes(int... values) {
    byte[] bytes = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      bytes[i] = (byte) values[i];
    }
    return bytes;
  }

  /** Reads the header as a parser would, then knows nothing of it. */
  private static final class Unknowing implements ImageHeaderParser {
    /**
     * Counts the calls to the three methods that increment it; the ByteBuffer orientation method
     * does not add to it.
     */
    int asked;

    @Override
    public ImageType getType(InputStream is) throws IOException {
      asked++;
      // This read moves the stream forward, so a later parser can read the header from its start
      // only if the stream is reset between parsers.
      is.read(new byte[16]);
      return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
      asked++;
      return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
      asked++;
      is.read(new byte[16]);
      return -1;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
      return -1;
    }
  }

  /** Stream that cannot mark, so ImageHeaderParserUtils buffers it. */
  private static InputStream unmarkable(byte[] bytes) {
    // Only markSupported is overridden; every read passes straight through to the byte array
    // stream.
    return new FilterInputStream(new ByteArrayInputStream(bytes)) {
      @Override
      public boolean markSupported() {
        return false;
      }
    };
  }

  @Test
  public void headerParsersAnswerInTurnOnTheSameHeader() throws Exception {
    Unknowing first = new Unknowing();
    Unknowing last = new Unknowing();
    // The order matters here: first answers UNKNOWN, the default parser knows both headers, and
    // last should never be reached.
    List<ImageHeaderParser> parsers = Arrays.asList(first, new DefaultImageHeaderParser(), last);
    assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(PNG), pool));
    assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, unmarkable(PNG), pool));
    assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(PNG)));
    assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(JPEG), pool));
    // The count is one for each call above: three getType calls and one stream getOrientation
    // call.
    assertEquals(4, first.asked);
    assertEquals("the first answer wins", 0, last.asked);

    // A null stream or buffer gives UNKNOWN without an error, and a null stream gives -1 for
    // orientation.
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
    assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
    // When no parser in the chain knows PNG, the result falls back to UNKNOWN.
    assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(Arrays.asList(first, last), unmarkable(PNG), pool));
  }

  @Test
  public void fileDescriptorIsRewoundBeforeParsing() throws Exception {
    // One parser: on the JVM host, closing a stream on the descriptor closes the descriptor
    List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    for (byte[] image : new byte[][] {PNG, JPEG}) {
      File file = folder.newFile();
      Files.write(file.toPath(), image);
      try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
        // Moves the file offset to 10, away from the start of the header; both assertions pass
        // only if the rewinder seeks back to 0 before the parser reads.
        Os.lseek(fd.getFileDescriptor(), 10, OsConstants.SEEK_SET);
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(fd);
        // A reference comparison is enough, because image is the very array taken from the
        // two-element array of the loop.
        if (image == PNG) {
          assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, rewinder, pool));
        } else {
          assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, rewinder, pool));
        }
      }
    }
  }

  @Test
  public void namedStatesSurviveAParcel() {
    // The super state is a Bundle, so its string can be read back after the round trip.
    Bundle superState = new Bundle();
    superState.putString("view", "super");
    ExtendableSavedState state = new ExtendableSavedState(superState);
    Bundle first = new Bundle();
    first.putInt("count", 3);
    state.states.put("first", first);
    // An empty bundle checks that a named state with no entries still comes back.
    state.states.put("second", new Bundle());
    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // A separate loader, so that assertSame below can tell it apart from any default loader.
    ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {};

    for (int variant = 0; variant < 2; variant++) {
      // Both variants read the one parcel written above, so the read position must go back to 0
      // before each read.
      parcel.setDataPosition(0);
      ExtendableSavedState read = variant == 0
          ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
          : ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
              .createFromParcel(parcel, loader);
      assertEquals(2, read.states.size());
      assertEquals(3, read.states.get("first").getInt("count"));
      assertTrue(read.states.get("second").isEmpty());
      assertEquals("super", ((Bundle) read.getSuperState()).getString("view"));
      if (variant == 1) {
        // Only the ClassLoaderCreator path is given the loader, and the restored bundles must
        // carry it.
        assertSame(loader, read.states.get("second").getClassLoader());
      }
    }
    // Returns the parcel to Parcel's pool once both reads are done.
    parcel.recycle();
  }

  @Test
  public void classMappingBoxesPrimitivesAndWrapsClasses() {
    // Each pair holds a primitive class and its wrapper; void pairs with Void.
    Class<?>[][] boxes = {{boolean.class, Boolean.class}, {char.class, Character.class}, {byte.class, Byte.class},
        {short.class, Short.class}, {int.class, Integer.class}, {float.class, Float.class},
        {long.class, Long.class}, {double.class, Double.class}, {void.class, Void.class}};
    for (Class<?>[] box : boxes) {
      // Converting to a KClass and back to the object type turns each primitive into its wrapper;
      // for example, int.class gives Integer.class.
      assertSame(box[1], ClassMappingKt.javaObjectType(ClassMappingKt.kotlinClass(box[0])));
    }
    KClass<String> string = ClassMappingKt.kotlinClass(String.class);
    // A class that is already an object type maps to itself.
    assertSame(String.class, ClassMappingKt.javaObjectType(string));
    assertEquals("String", string.getSimpleName());
  }
}
