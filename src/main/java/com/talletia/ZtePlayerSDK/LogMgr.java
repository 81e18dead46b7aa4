/*
 * Captures this process's logcat output on a background thread and saves it to rotating text
 * files, to an in-memory two-block buffer, or to both. Callers configure the singleton with
 * setLogProfile and then call start. LogDumper copies the level and save mode when it is
 * constructed, and it reads the directory, limits and prefix on every line. handleLine timestamps
 * each kept line and rolls to a new file when the size or time limit is passed, pruning old files
 * through RemoveOldLogFile when a count is set. stop only clears a flag, and the thread releases
 * the process, file and cache when its read loop ends.
 */
package com.talletia.ZtePlayerSDK;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class LogMgr {
	private final String TAG = "LogMgr";
	/**
	 * Bounds that setLogProfile clamps maxSize into, in bytes.
	 */
	private final int MAX_LOG_SIZE = 0x40000000;		//1GB
	private final int MIN_LOG_SIZE = 0x00100000;		//1MB
	private final String LOG_TIME_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	
	public enum LOG_LEVEL {
		LOG_LEVEL_OFF,
		LOG_LEVEL_DEBUG,
		LOG_LEVEL_INFO,
		LOG_LEVEL_WARNING,
		LOG_LEVEL_ERROR
	}
	public enum SAVE_MODE {
		SAVE_MODE_MEMORY,
		SAVE_MODE_FILE,
		SAVE_MODE_MEMORY_AND_FILE;
	}
	private LogDumper mLogDumper = null;
	private int mPId;
	/**
	 * Both formatters are used only from the dumper thread: in handleLine, and in
	 * createLogFileName when a file is created.
	 */
	private SimpleDateFormat logTimeDateFormat = new SimpleDateFormat(LOG_TIME_DATE_FORMAT);
	private SimpleDateFormat logFileDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
	private String m_LogDir = null;
	/**
	 * Defaults in effect if setLogProfile is never called; m_LogDir stays null, so start does
	 * nothing in file-only mode.
	 */
	private LOG_LEVEL m_LogLevel = LOG_LEVEL.LOG_LEVEL_ERROR;
	private SAVE_MODE m_SaveMode = SAVE_MODE.SAVE_MODE_FILE;
	private String m_LogPrefix = "ZTEPlayer";
	private int	m_LogMaxSize = 0x01400000;			//20MB
	/**
	 * Milliseconds; a value of zero or less turns off time-based rollover, because handleLine only
	 * checks when it is positive.
	 */
	private int m_logMaxTime = 60*60*1000;	//3600 秒，毫秒单位
	/**
	 * Pruning happens only when this is positive; the default of -1 keeps every file.
	 */
	private int m_SaveLogFileCount= -1;
	
	private static LogMgr INSTANCE = null;
    /**
     * A method that returns singleton
     * @return
     */
    public static LogMgr getInstance(){
        if(INSTANCE == null){
            INSTANCE = new LogMgr();
        }
        return INSTANCE;
    }
    
    private LogMgr() {
    	// The pid is captured once, and its decimal text is what the dumper uses to filter lines.
    	mPId = android.os.Process.myPid();
    }
    
	/**
	 * 设置是否限制生成log文件个数，默认不限制。
	 * @param MaxLogFileCount - 限制生成log文件个数，值小于等于0 表示不限制个数
	 */
	public void SetSaveLogFileCount(int MaxLogFileCount) {
		this.m_SaveLogFileCount = MaxLogFileCount;
	}
	   
    /**
     * 设置log级别
     * @param level - log级别
     * @param SaveMode - 保存log的方式
     * @param SavePath - log存放位置，外置存储必须要写权限(或内部存储)
     * @param FilePrefix - 文件名前缀，生产的log文件名为：前缀+_+log级别+_+log产生时间.txt
     * @param maxSize - log文件最大size，单位字节。最小1MB，最大1GB
     * @param MaxTime - log文件最大记录时间，单位秒。最小记录时间为60秒
     * @return - 成功返回0，失败返回<0
     */
    public int setLogProfile(LOG_LEVEL level, SAVE_MODE SaveMode, String SavePath, String FilePrefix, int maxSize, int MaxTime, Context context) {
    	// Returns -1 only when neither the requested path nor the fallback can be made into a
    	// directory. The level, mode and limits are still applied in that case.
    	int ret = 0;
    	m_LogLevel = level;
    	m_SaveMode = SaveMode;
    	if( FilePrefix != null && FilePrefix.equals("") == false)
    	{
    		m_LogPrefix = FilePrefix;
    	}
    	// For example, 512 KB becomes 1 MB, and anything above 1 GB becomes 1 GB.
    	if(maxSize > MAX_LOG_SIZE)
    		m_LogMaxSize = MAX_LOG_SIZE;
    	else if( maxSize < MIN_LOG_SIZE )
    		m_LogMaxSize = MIN_LOG_SIZE;
    	else
    		m_LogMaxSize = maxSize;
    	
    	// For example, 30 becomes 60000 ms and 3600 becomes 3600000 ms. Zero or negative input
    	// stays non-positive, which disables time rollover.
    	if( MaxTime > 0 && MaxTime < 60 )
    		m_logMaxTime = 60 * 1000;
    	else
        	m_logMaxTime = MaxTime * 1000;
    	
    	// The directory is resolved only for modes that write files; memory-only mode leaves
    	// m_LogDir untouched.
    	if( SAVE_MODE.SAVE_MODE_FILE == m_SaveMode || SAVE_MODE.SAVE_MODE_MEMORY_AND_FILE == m_SaveMode )
    	{	    		
    		// setFolderPath creates the directory as a side effect. The fallback is used when the
    		// path is empty or cannot be made a directory.
    		if( SavePath == null || SavePath.equals("") || setFolderPath(SavePath) < 0 )
    		{	
    	        // context is dereferenced only on this fallback path, and only when external
    	        // storage is not mounted.
    	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    	        {
    	        	m_LogDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ZTEPlayer" + File.separator;  
    	        }else
    	        {
    	        	m_LogDir = context.getFilesDir().getAbsolutePath() + File.separator + "ZTEPlayer" + File.separator;
    	        }
    	        if( setFolderPath(m_LogDir) < 0 ) 
    	        	ret = -1;
    		}else
    		{
    			// A separator is ensured because createLogFileName concatenates the directory and
    			// the name directly.
    			m_LogDir = SavePath.endsWith(File.separator) ? SavePath : SavePath + File.separator;
    		}
    	}
    	return ret;
    }
    
    /**
     * The result of mkdirs is ignored; success is judged afterwards by isDirectory, returning 0 or
     * -1.
     */
    private int setFolderPath(String path) {
    	int ret = 0;

    	File file = new File(path);
    	// if folder does not exist
    	if (!file.exists()) {
    		// create it
    		file.mkdirs();
    	}
    	if( !file.isDirectory() )
    	{
    		ret = -1;
    	}
    	return ret;
    }
    
    /** 
     * 启动日志
     *
     */
	public void start() {	
		if( LOG_LEVEL.LOG_LEVEL_OFF != m_LogLevel )
		{
			// File-only mode with no directory starts nothing. Memory-and-file mode starts even
			// when m_LogDir is null.
			if( SAVE_MODE.SAVE_MODE_FILE == m_SaveMode && m_LogDir == null )
			{
				
			}else
			{
				startDumper();
			}
		}
    }
    
    /** 
     * 停止日志
     *
     */
    public void stop() {
    	if( mLogDumper != null )
    	{
    		// stopLogs only sets a flag, and the thread finishes after its current read returns.
    		// Dropping the reference makes a later start build a fresh dumper.
    		mLogDumper.stopLogs();
    		mLogDumper = null;
    	}
    }
    
    /**
     * The dumper copies the level and save mode in its constructor, so changing those in
     * setLogProfile takes a stop followed by a start.
     */
    private void startDumper() {
    	if (mLogDumper == null) {
    		mLogDumper = new LogDumper();
    	}
    	mLogDumper.start();
    }
    
    /**
     * 获取log缓存，设置log保存在内存时可以使用
     * @return - log缓存
     */
    public String GetLogCache()
    {
    	// Returns an empty string when no dumper exists. Reading drains the cache, because
    	// GetLogBuf clears it.
    	return (mLogDumper==null)? "": mLogDumper.GetLogCache();
    }
    
    public String GetLogDir()
    {
    	return m_LogDir;
    }

    /**
     * 循环记录log
     *
     * 1. 最大存储空间：m_LogMaxSize
     * 2. 最大时长：m_logMaxTime 
     * 3. 设置了m_SaveLogFileCount时删除旧文件
     *
     */
	private class LogDumper extends Thread {
		/**
		 * Bit flags: memory is 1, file is 2, and both is 3. handleLine tests each bit separately,
		 * so mode 3 writes to both targets.
		 */
		private final byte SAVE_MODE_MASK_MEMORY = 0x01;
		private final byte SAVE_MODE_MASK_FILE   = 0x02;
		private final byte SAVE_MODE_MASK_MEMORY_AND_FILE = 0x03;

		private BufferedReader mReader = null;
		/**
		 * volatile because stopLogs writes this flag from a caller's thread while run reads it.
		 */
		private volatile boolean mRunning = true;
		String cmds = null;
		private Process logcatProc;

		//log文件相关
		private RandomAccessFile out = null;
		private String mLogfileName = null;
		private File mLogFileHandle = null;

		private String mLogLevelStr = null;
		private String mPidStr = null;

		private byte m_SaveModeMask = 0;

		//log缓存相关
		LogMemoryCache m_MemoryCache = null;

		//相关时间
		private long m_LogBeginTime = 0;

		private void setSaveModeMask()
		{
			switch( m_SaveMode )
			{
				case SAVE_MODE_MEMORY:
				{
					m_SaveModeMask = SAVE_MODE_MASK_MEMORY;
					break;
				}

				case SAVE_MODE_FILE:
				{
					m_SaveModeMask = SAVE_MODE_MASK_FILE;
					break;
				}

				case SAVE_MODE_MEMORY_AND_FILE:
				{
					m_SaveModeMask = SAVE_MODE_MASK_MEMORY_AND_FILE;
					break;
				}

				default:
					m_SaveModeMask = 0;
					break;
			}
		}

		private String createLogFileName()
		{
			// Name pattern: directory + prefix_Level_yyyyMMdd_HHmmss.txt. RemoveOldLogFile matches
			// the prefix + "_" and ".txt" parts of it.
			return m_LogDir + m_LogPrefix + "_" + mLogLevelStr + "_" + logFileDateFormat.format(new Date()) + ".txt";
		}

		public LogDumper() {
			mPidStr = String.valueOf(mPId);

			// mPidStr must be set first because setLogLevel embeds it in cmds.
			setLogLevel();
			setSaveModeMask();
		}

		/** 
		 * 停止记录log
		 *
		 */
		public void stopLogs() {
			mRunning = false;
		}

		/**
		 * 获取log缓存，设置log保存在内存时可以使用
		 * @return - log缓存
		 */
		public String GetLogCache()
		{
			// Copied to a local because run's finally block can null m_MemoryCache on the dumper
			// thread.
			LogMemoryCache cache = m_MemoryCache;
			return (cache == null)? "": cache.GetLogBuf();
		}

		private void setLogLevel() {
			// The logcat priority letter follows the level (v, i, w or e). mLogLevelStr is placed
			// into file names.
			switch (m_LogLevel) {
			case LOG_LEVEL_DEBUG:
				cmds = "logcat *:v | grep \"" + mPidStr + "\"";
				mLogLevelStr = "Debug";
				break;
			case LOG_LEVEL_INFO:
				cmds = "logcat *:i | grep \"" + mPidStr + "\"";
				mLogLevelStr = "Info";
				break;
			case LOG_LEVEL_WARNING:
				cmds = "logcat *:w | grep \"" + mPidStr + "\"";
				mLogLevelStr = "Warning";
				break;
			case LOG_LEVEL_ERROR:
				cmds = "logcat *:e | grep \"" + mPidStr + "\"";
				mLogLevelStr = "Error";
				break;
			default:
				cmds = "logcat *:e | grep \"" + mPidStr + "\"";
				mLogLevelStr = "Unknowned";
				break;
			}
		}

		/**
		 * Returns -1 only when a file write or open throws IOException, which makes run stop
		 * reading.
		 */
		private int handleLine(String log) {
			int ret = 0;
			StringBuilder str = new StringBuilder();
			Date theDate = new Date();

			long curTime = theDate.getTime();
			String curTimeStr = logTimeDateFormat.format(theDate);

			str.setLength( 0 );
			str.append(curTimeStr);
			str.append(" ");
			str.append(log);
			str.append("\n");

			boolean bMax_TimeReach = false;
			// Example: with a limit of 60000 and a begin time of 0, a line at 60001 triggers
			// rollover and resets the begin time to 60001. Both the file and the memory cache roll
			// over on the same line.
			if( m_logMaxTime > 0 )
			{
				if( (curTime - m_LogBeginTime) > m_logMaxTime )
				{
					bMax_TimeReach = true;
				}
			}

			if( bMax_TimeReach )
			{
				m_LogBeginTime = curTime;
			}

			if( (m_SaveModeMask & SAVE_MODE_MASK_FILE) > 0 )
			{
				try {
					// Size is checked before writing, so a file can exceed m_LogMaxSize by its
					// final line. mLogFileHandle is set whenever out is non-null.
					if ( out != null && (mLogFileHandle.length() > m_LogMaxSize || bMax_TimeReach) ) {
						out.close();
						out = null;
					}

					if (out == null) {
						//remove old log file
						if( m_SaveLogFileCount > 0 ) RemoveOldLogFile( m_LogDir );
						mLogfileName = createLogFileName();
						Log.d(TAG, "createLogFileName =" + mLogfileName);
						mLogFileHandle = new File(mLogfileName);
						// "rws" flushes content and metadata to storage on each write.
						out = new RandomAccessFile(mLogFileHandle, "rws");
					}

					out.write(str.toString().getBytes());
				} catch (IOException e) {
					e.printStackTrace();
					return -1;
				}
			}

			if( (m_SaveModeMask & SAVE_MODE_MASK_MEMORY) > 0 )
			{
				if( m_MemoryCache == null )
				{
					// Created lazily on the first line, with each block sized to m_LogMaxSize in
					// chars.
					m_MemoryCache = new LogMemoryCache( m_LogMaxSize );
				}

				// On time rollover the cache is emptied and a marker line records when.
				if( bMax_TimeReach )
				{
					m_MemoryCache.clearCache();
					m_MemoryCache.AddLogLine( curTimeStr + " log cache flush\n");
				}

				m_MemoryCache.AddLogLine( str.toString() );
			}
			return ret;
		}

		@Override
		public void run() {
			// The time window starts when the thread runs, not when the dumper is constructed.
			m_LogBeginTime = (new Date()).getTime();

			try {
				logcatProc = Runtime.getRuntime().exec(cmds);
				mReader = new BufferedReader(new InputStreamReader(
						logcatProc.getInputStream()), 1024 * 1024 * 10);
				String line = null;
				// readLine blocks until logcat emits a line, so a stop is noticed only after the
				// next line arrives; the inner check skips that line.
				while (mRunning && (line = mReader.readLine()) != null) {
					if (!mRunning) {
						break;
					}
					if (line.length() == 0) {
						continue;
					}
					// Only lines whose text contains the pid digits are kept.
					if (line.contains(mPidStr) == false) {
					    continue;
					}

					if( handleLine( line ) < 0 ) mRunning = false;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs however the loop ends: it destroys the process, then closes the reader and
				// file, then drops the cache.
				if (logcatProc != null) {
					logcatProc.destroy();
					logcatProc = null;
				}
				if (mReader != null) {
					try {
						mReader.close();
						mReader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if ( out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					out = null;
				}

				if( m_MemoryCache != null )
				{
					m_MemoryCache.clearCache();
					m_MemoryCache = null;
				}
			}//end finally
		}
	}
	
	class FileInfo implements Comparable//实现Comparable接口
	{
	    private long m_FileModifyTime = 0;
	    private String m_FileName = "";
	    FileInfo(String FileName, long FileModifyTime) {
	    	m_FileModifyTime = FileModifyTime;
	    	m_FileName = FileName;
	    }
	    /**
	     * Orders by modify time, oldest first, then by file name.
	     */
	    public int compareTo(Object obj)
	    {
	    	FileInfo other = (FileInfo) obj;
	    	if( m_FileModifyTime > other.m_FileModifyTime) return 1;
	    	if( m_FileModifyTime < other.m_FileModifyTime ) return -1;
	    	return m_FileName.compareTo(other.m_FileName);
	    }
	    public String GetFileName() {
	    	return m_FileName;
	    }
	}
	
    /**
     * Returns true for an existing regular file whether or not delete succeeded.
     */
    private boolean deleteFile(String FileName) {
    	boolean bRet = false;
        File file = new File(FileName);   
        if (file.isFile() && file.exists()) {   
             file.delete();
             bRet = true;   
        }   
        return bRet;
    }
    /**
     * remove old log files 
     */
    public void RemoveOldLogFile(String LogDir) {  
    	int iInd = 0;
    	int OldLogFileCount = 0;

        File file = new File(LogDir);
        if (!file.exists()) {
        	Log.d( TAG, "[removeOldLogFile] path not exist. Path=" + LogDir );
        	return;
        } 
        
        File[] files = file.listFiles();  
        // Sorted oldest first by modify time. Files with equal times are ordered by name, so all
        // of them enter the set.
        TreeSet<FileInfo> treeSet = new TreeSet<FileInfo>();
        for (iInd = 0; iInd < files.length; iInd++) {  
            // Only this logger's files count: the prefix and "_" that createLogFileName gives, and .txt.
            if (files[iInd].isFile()) {
            	if( files[iInd].getName().startsWith(m_LogPrefix + "_") && files[iInd].getAbsolutePath().endsWith(".txt")  )
            	{
                	treeSet.add( new FileInfo( files[iInd].getAbsolutePath(), files[iInd].lastModified() ) );
            	}
            }  
        }
        OldLogFileCount = treeSet.size();
        // Example: a limit of 5 with 7 matching files deletes the 3 oldest (7-5+1), leaving 4 plus
        // the file about to be created. With 4 files nothing is deleted; with exactly 5, one is.
        if( OldLogFileCount < m_SaveLogFileCount ) 
        {
        	Log.d( TAG, "[removeOldLogFile] don't need delete old log files. Old log file count=" + String.valueOf( OldLogFileCount ));
        	return;
        }
        FileInfo fileInfo;
        iInd = 0;
        for (Iterator iterator = treeSet.iterator(); iterator.hasNext();) {
        	fileInfo = (FileInfo) iterator.next();
        	if( iInd < OldLogFileCount - m_SaveLogFileCount + 1)
        	{
        		Log.d( TAG, "[removeOldLogFile] remove file:" + fileInfo.GetFileName() );
        		deleteFile(fileInfo.GetFileName() );
        	}else
        	{
        		Log.d( TAG, "[removeOldLogFile] don't remove file:" + fileInfo.GetFileName() );
        	}
        	iInd++;
        }
    }  

	/**
	 * Two StringBuilders are used in turn. When the current one would exceed its capacity, writing
	 * switches to the other and clears it first, so at most the latest two blocks survive.
	 */
	private class LogMemoryCache {
		private final int CACHE_BLOCK_COUNT = 2;
		private final int MIN_BLOCK_SIZE = 1024*1024;

		private StringBuilder[] m_LogCache = new StringBuilder[CACHE_BLOCK_COUNT];
		private int	m_WritingCacheIndex = 0;	//指向当前正在使用的StringBuilder
		private int	m_BlockSize = 0;

		public LogMemoryCache(int CacheSize) {
			// The block size is at least 1 MB of chars; GetLogBuf uses it to cap the joined
			// output.
			m_BlockSize = ( CacheSize < MIN_BLOCK_SIZE )? MIN_BLOCK_SIZE: CacheSize;
			for( int iInd = 0; iInd < CACHE_BLOCK_COUNT; iInd++ )
			{
				m_LogCache[ iInd ] = new StringBuilder( m_BlockSize );
			}
		}

		public synchronized void AddLogLine( String LogLine )
		{
			//预估正在使用的缓冲区是否放不下了，如果是切换到另一个缓冲区继续使用
			if( (m_LogCache[m_WritingCacheIndex].length()+LogLine.length()) > m_LogCache[m_WritingCacheIndex].capacity() )
			{
				m_WritingCacheIndex = ((m_WritingCacheIndex+1) % CACHE_BLOCK_COUNT );
				m_LogCache[ m_WritingCacheIndex ].setLength( 0 );
			}

			m_LogCache[ m_WritingCacheIndex ].append( LogLine );
		}

		public synchronized void clearCache()
		{
			for( int iInd = 0; iInd < CACHE_BLOCK_COUNT; iInd++ )
			{
				m_LogCache[ iInd ].setLength( 0 );
			}

			m_WritingCacheIndex = 0;
		}

		public synchronized String GetLogBuf()
		{
			String LogBuf;
			// iInd is the other, older block. Only as much of its tail is taken as fits beside the
			// current contents. Example: block 100, current 30, older 90; 90 > 70, so the last 70
			// chars of the older block plus 30 give 100.
			int iInd = ((m_WritingCacheIndex+CACHE_BLOCK_COUNT-1) % CACHE_BLOCK_COUNT );
			int LenForNew = m_LogCache[ m_WritingCacheIndex ].length();
			int LenForExist = m_LogCache[ iInd ].length();

			//记录cache的时候，由于循环使用两块LogCache，可完美拼接所有cache到一块连续buffer，最大buffer大小是LogCache块大小
			if( LenForExist > (m_BlockSize-LenForNew) )
			{
				//本Cache的开头，上一Cache的结尾
				//<---------------第一部分--------------> <-------第二部分------>
				//                       <------when m_BlockSize-LenForNew-->

				//第一部分
				LogBuf = m_LogCache[ iInd ].substring( LenForExist-(m_BlockSize-LenForNew) );
				//第二部分
				LogBuf += m_LogCache[ m_WritingCacheIndex ].toString();
			}else if( LenForExist > 0 )
			{
				//本Cache的结尾，直接上一Cache的结尾到本缓存有效内容的结尾
				//<----第一部分--------> <-------第二部分------>
				//                  <------when m_BlockSize-LenForNew-->

				//第一部分
				LogBuf = m_LogCache[ iInd ].toString();
				//第二部分
				LogBuf += m_LogCache[ m_WritingCacheIndex ].toString();
			}else
			{
				LogBuf = m_LogCache[ m_WritingCacheIndex ].toString();
			}

			// Each read drains the cache, so the next call returns only lines added afterwards.
			clearCache();
			return LogBuf;
		}
	}
}
