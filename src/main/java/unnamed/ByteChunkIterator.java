/*
 * Walks a ByteChunk from index 0 up to its size, one byte per nextByte call. The size is read once
 * in the constructor, so the bounds stay fixed, and reading past the end throws
 * NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteChunkIterator extends ByteIteratorBase {
  public final ByteChunk source;
  public int position;
  public final int size;

  public ByteChunkIterator(ByteChunk source) {
    this.position = 0;
    this.source = source;
    size = source.size();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final byte nextByte() {
    if (position >= size) {
      throw new NoSuchElementException();
    }
    int numToIndex = position;
    position = numToIndex + 1;
    return source.byteAt(numToIndex);
  }
}
