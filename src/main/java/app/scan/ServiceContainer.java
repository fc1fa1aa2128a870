package app.scan;

import androidx.recyclerview.widget.c0_2;

import app.util.s9_2;

import h.y_2;

import app.navigation.xg_2;

import n7.v5_2;

import app.docs.j0_2;

import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;

/**
 * Fields are typed Object because each constructor stores different kinds of values in them.
 * Callers must cast to whatever their constructor stored; for example, DatabaseWriteCoroutine
 * casts database and pageWriter.
 */
public final class ServiceContainer {
    public Object database;
    public Object pageWriter;
    public Object imageCache;
    public Object fileResolver;
    public Object cropState;
    public Object rotationState;
    public Object zoomState;
    public Object filterState;
    public Object scanOptions;
    public Object exportOptions;
    public Object sharePolicy;
    public Object billingGate;

    public ServiceContainer(int i) {
        // Only variant 2 is filled with default values
        if (i != 2) {
            return;
        }
        this.database = new p8.i_2();
        this.pageWriter = new p8.i_2();
        this.imageCache = new p8.i_2();
        this.fileResolver = new p8.i_2();
        this.cropState = new p8.a_2(0.0f);
        this.rotationState = new p8.a_2(0.0f);
        this.zoomState = new p8.a_2(0.0f);
        this.filterState = new p8.a_2(0.0f);
        this.scanOptions = s9_2.d();
        this.exportOptions = s9_2.d();
        this.sharePolicy = s9_2.d();
        this.billingGate = s9_2.d();
    }

    public ServiceContainer(l4.b_2 module) {
        // In this form, database points back at the container itself.
        this.database = this;
        b9.f_2 moduleProvider = (b9.f_2) (this.pageWriter = new b9.f_2(module));
        // Order matters because each provider reads fields assigned before it. pageWriter comes
        // before cropState, rotationState and filterState. imageCache, fileResolver, cropState and
        // rotationState come before zoomState. filterState and scanOptions come before
        // exportOptions, and sharePolicy comes before billingGate.
        this.imageCache = c9.r_2.b(new y_2(moduleProvider, 27));
        this.fileResolver = c9.r_2.b(new v5_2(module));
        c9.t_2 pageWriterProvider = (c9.t_2) this.pageWriter;
        this.cropState = c9.r_2.b(new b9.g_2(pageWriterProvider, 1));
        c9.t_2 pageWriterProvider2 = (c9.t_2) this.pageWriter;
        c9.t_2 rotationProvider = (c9.t_2) (this.rotationState = c9.r_2.b(new c0_2(pageWriterProvider2)));
        c9.t_2 imageCacheProvider = (c9.t_2) this.imageCache;
        c9.t_2 fileResolverProvider = (c9.t_2) this.fileResolver;
        c9.t_2 cropStateProvider = (c9.t_2) this.cropState;
        this.zoomState = c9.r_2.b(new c3.h_2(imageCacheProvider, fileResolverProvider, cropStateProvider, rotationProvider));
        c9.t_2 pageWriterProvider3 = (c9.t_2) this.pageWriter;
        c9.t_2 filterProvider = c9.r_2.b(new b9.g_2(pageWriterProvider3, 0));
        this.filterState = filterProvider;
        f3.g_2 scanOptionsFactory = (f3.g_2) (this.scanOptions = new f3.g_2(filterProvider, 25));
        c9.t_2 pageWriterProvider4 = (c9.t_2) this.pageWriter;
        c9.t_2 cropStateProvider2 = (c9.t_2) this.cropState;
        c9.t_2 exportProvider = (c9.t_2) (this.exportOptions = c9.r_2.b(new wa.r_2(pageWriterProvider4, filterProvider, cropStateProvider2, scanOptionsFactory)));
        c9.t_2 zoomProvider = (c9.t_2) this.zoomState;
        c9.t_2 filterProvider2 = (c9.t_2) this.filterState;
        c9.t_2 shareProvider = (c9.t_2) (this.sharePolicy = c9.r_2.b(new e6.e_2(zoomProvider, exportProvider, filterProvider2, 23)));
        this.billingGate = c9.r_2.b(new n5.e_2(module, 22, shareProvider));
    }

    public ServiceContainer(AppDatabase appDatabase) {
        this.imageCache = new xg_2(null);
        this.fileResolver = new xg_2();
        this.cropState = new xg_2();
        this.rotationState = new v2.p_2(6);
        this.zoomState = new m9.a_2();
        this.filterState = new xg_2();
        this.scanOptions = new xg_2(null);
        this.exportOptions = new m9.a_2();
        this.sharePolicy = new xg_2();
        this.database = appDatabase;
        // pageWriter and billingGate receive this container, so the assignments above them must
        // stay first.
        this.pageWriter = new e3.b_2(this, appDatabase, 7);
        this.billingGate = new j0_2(this, appDatabase, 6);
    }

    public ServiceContainer(p8.j_2 model) {
        // These defaults are overwritten at once by the model's values, so every field ends up
        // holding the model's value, null included.
        this.database = new p8.i_2();
        this.pageWriter = new p8.i_2();
        this.imageCache = new p8.i_2();
        this.fileResolver = new p8.i_2();
        this.cropState = new p8.a_2(0.0f);
        this.rotationState = new p8.a_2(0.0f);
        this.zoomState = new p8.a_2(0.0f);
        this.filterState = new p8.a_2(0.0f);
        this.scanOptions = s9_2.d();
        this.exportOptions = s9_2.d();
        this.sharePolicy = s9_2.d();
        this.billingGate = s9_2.d();
        this.database = model.a;
        this.pageWriter = model.b;
        this.imageCache = model.c;
        this.fileResolver = model.d;
        this.cropState = model.e;
        this.rotationState = model.f;
        this.zoomState = model.g;
        this.filterState = model.h;
        this.scanOptions = model.i;
        this.exportOptions = model.j;
        this.sharePolicy = model.k;
        this.billingGate = model.l;
    }

    public static void resetIfCompatible(g7.m_2 treatment) {
        if (treatment instanceof p8.i_2) {
            ((p8.i_2) treatment).getClass();
            return;
        }
        if (treatment instanceof p8.d_2) {
            ((p8.d_2) treatment).getClass();
        }
    }

    public final p8.j_2 createSnapshot() {
        return new p8.j_2(this);
    }
}
