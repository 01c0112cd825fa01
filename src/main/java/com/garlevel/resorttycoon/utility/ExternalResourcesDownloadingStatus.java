package com.garlevel.resorttycoon.utility;

/**
 * Progress of fetching and unpacking the downloadable resort data: the link request, the download
 * percentage and the unzip result.
 */
public interface ExternalResourcesDownloadingStatus {

	public void startTogetZipUrlLink();

	public void getZipUrlLinkSuccessfully(String link);

	public void failedTogetLink(String message);

	public void unzipStart(int resortIndex);

	/** percent is 0 to 100. */
	public void setProgressBarUpdate(int percent);

	public void unzipComplete();

	public void unzipFailed(String message);
}
