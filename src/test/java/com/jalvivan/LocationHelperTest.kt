/*
 * Exercises c only through calls the test can observe: one shared instance, a stored Location that
 * a later null does not replace, and lookups that return null or false.
 */
package com.jalvivan

import android.location.Location
import com.mob.tools.utils.c
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class LocationHelperTest : AppTestBase() {

    @Test
    fun injectedLocationIsKeptAndEncodedLookupsYieldNothing() {
        val helper = c.a()
        assertSame(helper, c.a())
        val fix = Location("gps")
        helper.a(fix)
        helper.a(null as Location?)
        assertSame(fix, helper.b())
        // The provider and permission names stay encoded, so the lookups find nothing.
        assertNull(helper.a(app, 1, 1, true))
        assertFalse(helper.a("gps"))
        // Passes as long as the call doesn't throw.
        helper.a(c.a { })
    }
}
