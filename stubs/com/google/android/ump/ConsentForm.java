// Stand-in for Google User Messaging Platform (UMP): no consent form, consent not required.
package com.google.android.ump;

public interface ConsentForm {
}
