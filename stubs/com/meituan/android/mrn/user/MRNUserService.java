// Stand-in for the MRN SDK's user service interface (the host registers an implementation with the service loader; none is registered in this app).
package com.meituan.android.mrn.user;

public interface MRNUserService {
}
