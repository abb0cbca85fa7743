/*
 * Static forwarders that read creation and last-access times from a ZIP entry, and create a
 * StampedLock or view it as a plain Lock; none keeps state.
 */
package org.reactivestreams;

import java.nio.file.attribute.FileTime;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class FlowAdaptersApiHelper {
   public static FileTime getLastAccessTime(ZipArchiveEntry entry) {
      return entry.getLastAccessTime();
   }

   /**
    * The returned view locks in read mode, and its newCondition is unsupported.
    */
   public static Lock asReadLock(StampedLock lock) {
      return lock.asReadLock();
   }

   public static StampedLock createStampedLock() {
      return new StampedLock();
   }

   public static FileTime getCreationTime(ZipArchiveEntry entry) {
      return entry.getCreationTime();
   }

   public static Lock asWriteLock(StampedLock lock) {
      return lock.asWriteLock();
   }
}
