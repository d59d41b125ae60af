// Stand-in for the vivo ad SDK's load or play error; the stand-in ads never fail.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
