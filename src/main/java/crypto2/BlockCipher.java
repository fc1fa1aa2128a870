/*
 * Contract for a block cipher: reset its state, process buffers of blocks, report the block size
 * and set a debugging callback.
 */
package crypto2;

public interface BlockCipher {
     
    public void reset();
     
    public int process ( int nBlocks, int nBlockMax, byte[] inBuf, byte[] outBuf );
     
    public int getBlockSize();
     
    public void setCallback( boolean enableDebugging, ByteHolder callBack );
}
