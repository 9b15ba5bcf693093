// Stands in for biweekly's property scribe with its date writer (obfuscated names that Maven
// Central's net.sf.biweekly:biweekly does not serve): writes a date in iCalendar form.
package biweekly.io.O00000Oo.O00000Oo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class O000O0Oo {
    public static class O000000o_2 {
        private final Date date;
        private boolean hasTime;
        private boolean extended;

        public O000000o_2(Date date) {
            this.date = date;
        }

        // Whether the time is written after the date
        public void O000000o(boolean hasTime) {
            this.hasTime = hasTime;
        }

        // Whether the extended format (with - and :) is used
        public void O00000o0(boolean extended) {
            this.extended = extended;
        }

        // e.g. 20210305, 20210305T140709, 2021-03-05 or 2021-03-05T14:07:09, in the default time zone
        public String O000000o() {
            String pattern = extended ? (hasTime ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd") : (hasTime ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd");
            return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
        }
    }
}
