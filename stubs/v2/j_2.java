package v2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Stand-in for Glide's FileLoader.FileOpener (b = getDataClass, h = open, p = close). */
public interface j_2 {
    Class b();

    Object h(File file) throws FileNotFoundException;

    void p(Object data) throws IOException;
}
