// Stand-in for the ORM's base class (not served): nothing of it is called.
package org.litepal.crud;

public class LitePalSupport {
}
