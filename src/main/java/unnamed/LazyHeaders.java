/*
 * Glide request headers whose values come from header factories that run only on demand. Each
 * header name maps to a list of factories. The first getHeaders call runs them, joins a name's
 * non-empty values with commas, drops names whose joined value is empty, and caches the result for
 * every later call. Builder starts from a shared default map holding at most a sanitized
 * User-Agent. Equality and hashing use the factory map, not the built strings.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements Headers {
   public final Map<String, List<LazyHeaderFactory>> headers;
   public volatile Map<String, String> combinedHeaders;

   public LazyHeaders(Map<String, List<LazyHeaderFactory>> headers) {
      // The map is wrapped read-only, not copied, so changes made through the caller's own
      // reference still show through.
      this.headers = Collections.unmodifiableMap(headers);
   }

   @Override
   public Map<String, String> getHeaders() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built map,
      // and the second check under the lock keeps build from running twice.
      if(this.combinedHeaders == null) {
         synchronized(this) {
            if(this.combinedHeaders == null) {
               this.combinedHeaders = Collections.unmodifiableMap(build());
            }
         }
      }

      return this.combinedHeaders;
   }

   public final String getSeparatedValues(List<LazyHeaderFactory> values) {
      StringBuilder sb = new StringBuilder();
      int i = 0;

      int size;
      for(size = values.size(); i < size; ++i) {
         String value = values.get(i).buildHeader();
         // Empty values are skipped. A comma follows each kept value except the one at the last
         // index, so values "a" and "b" give "a,b".
         if(!TextUtils.isEmpty(value)) {
            sb.append(value);
            if(i != values.size() - 1) {
               sb.append(',');
            }
         }
      }

      return sb.toString();
   }

   public final Map<String, String> build() {
      HashMap<String, String> combinedHeaders = new HashMap<>();
      for(Map.Entry<String, List<LazyHeaderFactory>> entry : this.headers.entrySet()) {
         String combinedValue = this.getSeparatedValues(entry.getValue());
         if(!TextUtils.isEmpty(combinedValue)) {
            combinedHeaders.put(entry.getKey(), combinedValue);
         }
      }

      return combinedHeaders;
   }

   @Override
   public boolean equals(Object o) {
      if(!(o instanceof LazyHeaders)) {
         return false;
      } else {
         LazyHeaders other = (LazyHeaders)o;
         return this.headers.equals(other.headers);
      }
   }

   @Override
   public int hashCode() {
      return this.headers.hashCode();
   }

   @Override
   public String toString() {
      return "LazyHeaders{headers=" + this.headers + '}';
   }

   public static final class Builder {
      public static final String DEFAULT_USER_AGENT = getSanitizedUserAgent();
      public static final Map<String, List<LazyHeaderFactory>> DEFAULT_HEADERS;
      public Map<String, List<LazyHeaderFactory>> headers;
      public boolean copyOnModify;
      public boolean isEncodingDefault;

      static {
         // DEFAULT_USER_AGENT must already be set here; static initializers run in source order,
         // and its declaration comes before this block.
         HashMap<String, List<LazyHeaderFactory>> defaults = new HashMap<>(2);
         if(!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
            defaults.put("User-Agent", Collections.singletonList(new LazyHeaders.StringHeader(DEFAULT_USER_AGENT)));
         }

         DEFAULT_HEADERS = Collections.unmodifiableMap(defaults);
      }

      public Builder() {
         // Starts from the shared read-only default map.
         this.headers = DEFAULT_HEADERS;
         this.isEncodingDefault = true;
         this.copyOnModify = true;
      }

      public static String getSanitizedUserAgent() {
         String defaultUserAgent = System.getProperty("http.agent");
         // A null or empty property is returned as it is.
         if(TextUtils.isEmpty(defaultUserAgent)) {
            return defaultUserAgent;
         } else {
            int length = defaultUserAgent.length();
            StringBuilder sb = new StringBuilder(defaultUserAgent.length());

            // Each char is replaced in place, so the length is kept; for example "é" becomes '?'.
            for(int i = 0; i < length; ++i) {
               char c = defaultUserAgent.charAt(i);
               // control characters other than tab, and non-ASCII, are replaced
               if((c <= 31 && c != 9 || c >= 127)) {
                  c = '?';
               }

               sb.append(c);
            }

            return sb.toString();
         }
      }

      public LazyHeaders build() {
         // Sets copyOnModify and passes the builder's current map straight to LazyHeaders.
         this.copyOnModify = true;
         return new LazyHeaders(this.headers);
      }
   }

   public static final class StringHeader implements LazyHeaderFactory {
      public final String value;

      public StringHeader(String value) {
         this.value = value;
      }

      @Override
      public String buildHeader() {
         return this.value;
      }

      @Override
      public boolean equals(Object o) {
         if(!(o instanceof LazyHeaders.StringHeader)) {
            return false;
         } else {
            LazyHeaders.StringHeader other = (LazyHeaders.StringHeader)o;
            return this.value.equals(other.value);
         }
      }

      @Override
      public int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public String toString() {
         return "StringHeaderFactory{value=\'" + this.value + '\'' + '}';
      }
   }
}
