/*
 * Stand-in for the native storage library (ASM) that DriveUtilityInterface loads with
 * System.loadLibrary("ASM"). The real library drives disk controllers, enclosures and drives;
 * this one drives no device. It reads the configuration it reports from the text file named by
 * the environment variable ASM_DEVICES (format: see stubs/devices.txt), keeps it with each
 * device's state, and answers the program's requests from it through the same Java callbacks
 * the real library calls. Built as libASM.so by stubs/Makefile.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define MAX_DEVICES 64
#define MAX_VOLUMES 32
#define MAX_IDS 16
#define MAX_SELECTED 128
#define TEXT_LEN 64
#define LINE_LEN 1024

/* Values of DriveUtilityInterface's constants. */
#define ACTION_FILE 0x0001
#define ACTION_CONSOLE 0x0002
#define ACTION_DIALOG_OPT 0x0008
#define REPORT (ACTION_FILE | ACTION_CONSOLE)
#define STATE_READY 2
#define STATE_TESTING 6
#define STATE_PASSED 7
#define STATE_FAILED 8
#define STATE_UPDATING 10
#define STATE_UPDATED 11
#define PERCENT_COMPLETED 102
#define PERCENT_STOPPED 103
#define DLG_STYLE_NOTHING 2

/* One pass of a simulated test: STEPS steps of STEP_MS milliseconds. */
#define STEPS 20
#define STEP_MS 150

typedef struct {
	int type;
	jlong address, parent;
	int state, fileState, format;
	char vendor[TEXT_LEN], model[TEXT_LEN], serial[TEXT_LEN], firmware[TEXT_LEN];
	jlong capacity;
	int alerts, sectorSize, temperature;
	int volumeCount;
	jlong volumes[MAX_IDS];
} Device;

typedef struct {
	char name[TEXT_LEN];
	int state, format;
	jlong capacity, id;
	int driveCount;
	jlong drives[MAX_IDS];
} Volume;

static JavaVM *jvm = NULL;
static jclass iface = NULL;

static Device devices[MAX_DEVICES];
static int deviceCount = 0;
static Volume volumes[MAX_VOLUMES];
static int volumeCount = 0;
static jlong selected[MAX_SELECTED];
static int selectedCount = 0;
static char debugLevel[TEXT_LEN] = "";

/* The kept test options, in the order TestOptionsInfo's getters give them. */
static jlong testType = 0, errorHalt = 0, dataCompareMode = 0, testDataPattern = 1;
static jlong testLength = 30, numPasses = 1;

/* The test run: its drives, how far it got, and the flags the requests set. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t resumed = PTHREAD_COND_INITIALIZER;
static pthread_t testThread;
static int threadStarted = 0, paused = 0, stopped = 0, hasRun = 0;
static int runDrives[MAX_SELECTED];
static int runDriveCount = 0, passesDone = 0, runStopped = 0;
static jlong runType = 0;

/* ---------------------------------------------------------------- callbacks into Java */

/* Keeps the JVM and DriveUtilityInterface's class for the callbacks, on the first request. */
static void bind(JNIEnv *env, jobject self)
{
	if (iface == NULL) {
		(*env)->GetJavaVM(env, &jvm);
		iface = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, self));
	}
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
	return (*env)->GetStaticMethodID(env, iface, name, sig);
}

static void clearException(JNIEnv *env)
{
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

static int reportError(JNIEnv *env, int code, const char *message, int action)
{
	jstring text = (*env)->NewStringUTF(env, message);
	int answer = (*env)->CallStaticIntMethod(env, iface,
		method(env, "reportError", "(ILjava/lang/String;IZ)I"), code, text, action, JNI_FALSE);
	clearException(env);
	(*env)->DeleteLocalRef(env, text);
	return answer;
}

static void report(JNIEnv *env, const char *message)
{
	reportError(env, 0, message, REPORT);
}

static void setState(JNIEnv *env, Device *device, int state)
{
	device->state = state;
	(*env)->CallStaticVoidMethod(env, iface, method(env, "updateDeviceState", "(JII)V"),
		device->address, state, device->alerts);
	clearException(env);
}

static void progress(JNIEnv *env, int percent, int pass, int secondsLeft)
{
	(*env)->CallStaticVoidMethod(env, iface, method(env, "updateTestCompletionValue", "(III)V"),
		percent, pass, secondsLeft);
	clearException(env);
}

static void progressDialog(JNIEnv *env, jboolean visible)
{
	jstring title = (*env)->NewStringUTF(env, "Update");
	(*env)->CallStaticVoidMethod(env, iface,
		method(env, "displayProgressBarDlg", "(Ljava/lang/String;ZI)V"), title, visible,
		DLG_STYLE_NOTHING);
	clearException(env);
	(*env)->DeleteLocalRef(env, title);
}

/* ---------------------------------------------------------------- names and lookups */

static const char *typeName(int type)
{
	switch (type) {
	case 0x0000: case 0x0100: return "HDD";
	case 0x0200: return "RAID";
	case 0x0201: return "RAID Member";
	case 0x021F: return "Enclosure";
	case 0x0800: case 0x0900: return "LUN";
	case 0x1000: return "HBA";
	default: return "Unknown";
	}
}

static const char *stateName(int state)
{
	static const char *names[] = { "Unknown", "Unavailable", "Ready", "Mounted", "Unmounted",
		"Broken", "Testing", "Passed", "Failed", "Not Ready", "Updating", "Updated" };
	return (state >= 1 && state <= 11) ? names[state] : names[0];
}

static const char *testName(jlong type)
{
	switch (type) {
	case 0: return "Random Read";
	case 1: return "Random Write/Read";
	case 3: return "Convergence/Divergence Read";
	case 4: return "Sequential Read";
	case 5: return "Sequential Write/Read";
	case 7: return "Sequential Write/Random Read";
	case 10: return "Format Test";
	case 11: return "Random Write";
	case 12: return "Sequential Write";
	case 14: return "Surface Scan";
	case 15: return "Sequential Read/Random Read";
	case 16: return "Verify";
	default: return "Unknown Test";
	}
}

static int isDrive(int type)
{
	return type == 0x0000 || type == 0x0100 || type == 0x0200 || type == 0x0800 || type == 0x0900;
}

/* Fills indexes with the selected drives, each once, and returns how many there are. */
static int selectedDrives(int *indexes)
{
	int count = 0;
	for (int d = 0; d < deviceCount; d++) {
		if (!isDrive(devices[d].type))
			continue;
		for (int s = 0; s < selectedCount; s++) {
			if (selected[s] == devices[d].address) {
				indexes[count++] = d;
				break;
			}
		}
	}
	return count;
}

/* Puts a console line with the request's name before each selected drive. */
static void reportSelected(JNIEnv *env, const char *what)
{
	int indexes[MAX_SELECTED];
	int count = selectedDrives(indexes);
	char line[LINE_LEN];
	if (count == 0) {
		snprintf(line, sizeof line, "%s: no drive is selected.", what);
		report(env, line);
	}
	for (int i = 0; i < count; i++) {
		Device *device = &devices[indexes[i]];
		snprintf(line, sizeof line, "%s: %s 0x%016llx %s %s", what, typeName(device->type),
			(unsigned long long)device->address, device->vendor, device->model);
		report(env, line);
	}
}

/* ---------------------------------------------------------------- the configuration file */

/* Splits line at '|' into at most max fields, trimming each; returns the count. */
static int split(char *line, char **fields, int max)
{
	int count = 0;
	char *start = line;
	while (count < max) {
		char *end = strchr(start, '|');
		if (end != NULL)
			*end = '\0';
		while (*start == ' ' || *start == '\t')
			start++;
		char *tail = start + strlen(start);
		while (tail > start && (tail[-1] == ' ' || tail[-1] == '\t' || tail[-1] == '\r'
			|| tail[-1] == '\n'))
			*--tail = '\0';
		fields[count++] = start;
		if (end == NULL)
			break;
		start = end + 1;
	}
	return count;
}

static int number(const char *text, jlong *value)
{
	char *end;
	if (*text == '\0')
		return 0;
	*value = (jlong)strtoull(text, &end, 0);
	if (*text == '-')
		*value = (jlong)strtoll(text, &end, 0);
	return *end == '\0';
}

static int numbers(char *text, jlong *values, int *count)
{
	char *fields[MAX_IDS];
	*count = 0;
	if (*text == '\0')
		return 1;
	int n = 0;
	char *start = text;
	while (n < MAX_IDS) {
		char *comma = strchr(start, ',');
		if (comma != NULL)
			*comma = '\0';
		fields[n++] = start;
		if (comma == NULL)
			break;
		start = comma + 1;
	}
	for (int i = 0; i < n; i++) {
		while (*fields[i] == ' ')
			fields[i]++;
		if (!number(fields[i], &values[i]))
			return 0;
	}
	*count = n;
	return 1;
}

static int readDevice(char **f, int n)
{
	jlong v[9];
	if (n != 15 || deviceCount == MAX_DEVICES)
		return 0;
	Device *device = &devices[deviceCount];
	int numeric[] = { 1, 2, 3, 4, 5, 9, 11, 12, 13 };
	for (int i = 0; i < 9; i++)
		if (!number(f[numeric[i]], &v[i]))
			return 0;
	if (!numbers(f[14], device->volumes, &device->volumeCount))
		return 0;
	device->type = (int)v[0];
	device->address = v[1];
	device->parent = v[2];
	device->state = device->fileState = (int)v[3];
	device->format = (int)v[4];
	snprintf(device->vendor, TEXT_LEN, "%s", f[6]);
	snprintf(device->model, TEXT_LEN, "%s", f[7]);
	snprintf(device->serial, TEXT_LEN, "%s", f[8]);
	device->capacity = v[5];
	snprintf(device->firmware, TEXT_LEN, "%s", f[10]);
	device->alerts = (int)v[6];
	device->sectorSize = (int)v[7];
	device->temperature = (int)v[8];
	deviceCount++;
	return 1;
}

static int readVolume(char **f, int n)
{
	jlong v[4];
	if (n != 7 || volumeCount == MAX_VOLUMES)
		return 0;
	Volume *volume = &volumes[volumeCount];
	for (int i = 0; i < 4; i++)
		if (!number(f[i + 2], &v[i]))
			return 0;
	if (!numbers(f[6], volume->drives, &volume->driveCount))
		return 0;
	snprintf(volume->name, TEXT_LEN, "%s", f[1]);
	volume->state = (int)v[0];
	volume->format = (int)v[1];
	volume->capacity = v[2];
	volume->id = v[3];
	volumeCount++;
	return 1;
}

static jstring string(JNIEnv *env, const char *text)
{
	return (*env)->NewStringUTF(env, text);
}

static jlongArray longArray(JNIEnv *env, const jlong *values, int count)
{
	jlongArray array = (*env)->NewLongArray(env, count);
	(*env)->SetLongArrayRegion(env, array, 0, count, values);
	return array;
}

static void addDevice(JNIEnv *env, Device *d)
{
	jstring vendor = string(env, d->vendor), model = string(env, d->model);
	jstring serial = string(env, d->serial), firmware = string(env, d->firmware);
	jlongArray ids = longArray(env, d->volumes, d->volumeCount);
	(*env)->CallStaticVoidMethod(env, iface, method(env, "addDevice",
		"(IJJIILjava/lang/String;Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;III[J)V"),
		d->type, d->address, d->parent, d->state, d->format, vendor, model, serial, d->capacity,
		firmware, d->alerts, d->sectorSize, d->temperature, ids);
	clearException(env);
	(*env)->DeleteLocalRef(env, vendor);
	(*env)->DeleteLocalRef(env, model);
	(*env)->DeleteLocalRef(env, serial);
	(*env)->DeleteLocalRef(env, firmware);
	(*env)->DeleteLocalRef(env, ids);
}

static void addPartition(JNIEnv *env, Volume *v)
{
	jstring name = string(env, v->name);
	jlongArray drives = longArray(env, v->drives, v->driveCount);
	(*env)->CallStaticVoidMethod(env, iface, method(env, "addPartition",
		"(Ljava/lang/String;IIJJ[J)V"), name, v->state, v->format, v->capacity, v->id, drives);
	clearException(env);
	(*env)->DeleteLocalRef(env, name);
	(*env)->DeleteLocalRef(env, drives);
}

JNIEXPORT jshort JNICALL Java_CalreRex_GUI_DriveUtilityInterface_sendNativeScanConfigurationRequest(
	JNIEnv *env, jobject self)
{
	char line[LINE_LEN], copy[LINE_LEN], message[LINE_LEN + 256];
	char *fields[16];
	bind(env, self);
	deviceCount = volumeCount = selectedCount = 0;
	const char *path = getenv("ASM_DEVICES");
	FILE *file = (path != NULL && *path != '\0') ? fopen(path, "r") : NULL;
	if (file == NULL) {
		snprintf(message, sizeof message, "The device configuration file '%s' (ASM_DEVICES) "
			"could not be opened.", path != NULL ? path : "");
		report(env, message);
		return 1;
	}
	snprintf(message, sizeof message, "Scanning the configuration in %s%s%s", path,
		*debugLevel != '\0' ? ", debug level " : "", debugLevel);
	report(env, message);
	int lineNumber = 0;
	while (fgets(line, sizeof line, file) != NULL) {
		lineNumber++;
		snprintf(copy, sizeof copy, "%s", line);
		int n = split(line, fields, 16);
		int ok = 1;
		if (n == 1 && (*fields[0] == '\0' || *fields[0] == '#'))
			continue;
		if (strcmp(fields[0], "device") == 0)
			ok = readDevice(fields, n);
		else if (strcmp(fields[0], "volume") == 0)
			ok = readVolume(fields, n);
		else
			ok = *fields[0] == '#';
		if (!ok) {
			fclose(file);
			copy[strcspn(copy, "\r\n")] = '\0';
			snprintf(message, sizeof message, "Line %d of %s could not be read: %s", lineNumber,
				path, copy);
			report(env, message);
			deviceCount = volumeCount = 0;
			return 2;
		}
	}
	fclose(file);
	for (int d = 0; d < deviceCount; d++) {
		addDevice(env, &devices[d]);
		(*env)->CallStaticVoidMethod(env, iface, method(env, "updateSplashScreen", "()V"));
		clearException(env);
	}
	for (int v = 0; v < volumeCount; v++)
		addPartition(env, &volumes[v]);
	snprintf(message, sizeof message, "Found %d devices and %d volumes.", deviceCount,
		volumeCount);
	report(env, message);
	return 0;
}

/* ---------------------------------------------------------------- selection and options */

JNIEXPORT void JNICALL Java_CalreRex_GUI_DriveUtilityInterface_sendNativeSelectionListRequest(
	JNIEnv *env, jobject self, jlongArray addresses)
{
	jsize count = (*env)->GetArrayLength(env, addresses);
	selectedCount = count < MAX_SELECTED ? count : MAX_SELECTED;
	(*env)->GetLongArrayRegion(env, addresses, 0, selectedCount, selected);
}

static jlong option(JNIEnv *env, jobject info, const char *getter)
{
	jclass cls = (*env)->GetObjectClass(env, info);
	jlong value = (*env)->CallLongMethod(env, info, (*env)->GetMethodID(env, cls, getter, "()J"));
	clearException(env);
	(*env)->DeleteLocalRef(env, cls);
	return value;
}

JNIEXPORT void JNICALL Java_CalreRex_GUI_DriveUtilityInterface_sendNativeTestOptionsRequest(
	JNIEnv *env, jobject self, jobject info)
{
	testType = option(env, info, "getTestType");
	errorHalt = option(env, info, "getErrorHalt");
	dataCompareMode = option(env, info, "getDataCompareMode");
	testDataPattern = option(env, info, "getTestDataPattern");
	testLength = option(env, info, "getRandomTestLength");
	numPasses = option(env, info, "getNumPasses");
}

/* ---------------------------------------------------------------- the test run */

/* Waits while the run is paused; returns nonzero once it is stopped. */
static int waitWhilePaused(void)
{
	pthread_mutex_lock(&lock);
	while (paused && !stopped)
		pthread_cond_wait(&resumed, &lock);
	int result = stopped;
	pthread_mutex_unlock(&lock);
	return result;
}

static void *runTest(void *unused)
{
	JNIEnv *env;
	char line[LINE_LEN];
	(*jvm)->AttachCurrentThread(jvm, (void **)&env, NULL);
	for (int i = 0; i < runDriveCount; i++) {
		Device *device = &devices[runDrives[i]];
		setState(env, device, STATE_TESTING);
		snprintf(line, sizeof line, "%s started on %s 0x%016llx", testName(runType),
			typeName(device->type), (unsigned long long)device->address);
		report(env, line);
	}
	int pass;
	for (pass = 1; numPasses == 0 || pass <= numPasses; pass++) {
		for (int step = 0; step <= STEPS; step++) {
			if (waitWhilePaused())
				break;
			progress(env, step * 100 / STEPS, pass, ((STEPS - step) * STEP_MS + 999) / 1000);
			if (step < STEPS)
				usleep(STEP_MS * 1000);
		}
		if (waitWhilePaused())
			break;
		passesDone = pass;
		snprintf(line, sizeof line, "Pass %d of %s completed.", pass, testName(runType));
		report(env, line);
	}
	runStopped = stopped;
	for (int i = 0; i < runDriveCount; i++) {
		Device *device = &devices[runDrives[i]];
		int state = runStopped ? device->fileState
			: device->fileState == STATE_READY ? STATE_PASSED : STATE_FAILED;
		setState(env, device, state);
		snprintf(line, sizeof line, "%s 0x%016llx: %s", typeName(device->type),
			(unsigned long long)device->address, runStopped ? "Stopped" : stateName(state));
		report(env, line);
	}
	report(env, runStopped ? "Test Stopped" : "Test Completed");
	progress(env, runStopped ? PERCENT_STOPPED : PERCENT_COMPLETED, passesDone, 0);
	(*jvm)->DetachCurrentThread(jvm);
	return NULL;
}

static void stopTest(void)
{
	pthread_mutex_lock(&lock);
	stopped = 1;
	pthread_cond_broadcast(&resumed);
	pthread_mutex_unlock(&lock);
}

static void startTest(JNIEnv *env)
{
	char line[LINE_LEN];
	if (threadStarted) {
		stopTest();
		pthread_join(testThread, NULL);
		threadStarted = 0;
	}
	runDriveCount = selectedDrives(runDrives);
	if (runDriveCount == 0) {
		report(env, "Test: no drive is selected.");
		progress(env, PERCENT_STOPPED, 0, 0);
		return;
	}
	snprintf(line, sizeof line, "%s: error halt %lld, data compare mode %lld, data pattern %lld, "
		"length %lld minutes, passes %lld", testName(testType), (long long)errorHalt,
		(long long)dataCompareMode, (long long)testDataPattern, (long long)testLength,
		(long long)numPasses);
	report(env, line);
	runType = testType;
	passesDone = 0;
	paused = stopped = 0;
	hasRun = 1;
	threadStarted = pthread_create(&testThread, NULL, runTest, NULL) == 0;
}

static void setPaused(int value)
{
	pthread_mutex_lock(&lock);
	paused = value;
	pthread_cond_broadcast(&resumed);
	pthread_mutex_unlock(&lock);
}

static void summary(JNIEnv *env)
{
	char line[LINE_LEN];
	if (!hasRun) {
		report(env, "Summary: no test has been run.");
		return;
	}
	snprintf(line, sizeof line, "Summary: %s on %d drive(s), %d pass(es) completed.",
		testName(runType), runDriveCount, passesDone);
	report(env, line);
	for (int i = 0; i < runDriveCount; i++) {
		Device *device = &devices[runDrives[i]];
		const char *result = device->state == STATE_TESTING ? "Testing"
			: runStopped ? "Stopped" : stateName(device->state);
		snprintf(line, sizeof line, "  %s 0x%016llx: %s", typeName(device->type),
			(unsigned long long)device->address, result);
		report(env, line);
	}
}

/* ---------------------------------------------------------------- the firmware update */

static int updateDrives[MAX_SELECTED];
static int updateCount = 0;

static void *runUpdate(void *unused)
{
	JNIEnv *env;
	char line[LINE_LEN];
	(*jvm)->AttachCurrentThread(jvm, (void **)&env, NULL);
	progressDialog(env, JNI_TRUE);
	for (int i = 0; i < updateCount; i++) {
		Device *device = &devices[updateDrives[i]];
		setState(env, device, STATE_UPDATING);
		usleep(500 * 1000);
		setState(env, device, STATE_UPDATED);
		snprintf(line, sizeof line, "Firmware updated: %s 0x%016llx", typeName(device->type),
			(unsigned long long)device->address);
		report(env, line);
	}
	progressDialog(env, JNI_FALSE);
	(*jvm)->DetachCurrentThread(jvm);
	return NULL;
}

static void update(JNIEnv *env)
{
	char message[LINE_LEN * 2];
	pthread_t thread;
	updateCount = selectedDrives(updateDrives);
	if (updateCount == 0) {
		report(env, "Update: no drive is selected.");
		return;
	}
	int used = snprintf(message, sizeof message,
		"Update the firmware of the selected drive(s)?");
	for (int i = 0; i < updateCount && used < (int)sizeof message; i++)
		used += snprintf(message + used, sizeof message - used, "\n%s 0x%016llx",
			typeName(devices[updateDrives[i]].type),
			(unsigned long long)devices[updateDrives[i]].address);
	if (reportError(env, 0, message, ACTION_DIALOG_OPT) != 0) {
		report(env, "Update cancelled.");
		return;
	}
	if (pthread_create(&thread, NULL, runUpdate, NULL) == 0)
		pthread_detach(thread);
}

/* ---------------------------------------------------------------- console and save */

static void deviceInfo(JNIEnv *env)
{
	int indexes[MAX_SELECTED];
	int count = selectedDrives(indexes);
	const char *labels[] = { "Device:", "Vendor:", "Model:", "Serial Number:", "Firmware:",
		"Capacity:", "Sector Size:", "Temperature:", "Alerts:", "State:" };
	enum { ROWS = 10, BLACK = 0, RED = 1, BLUE = 2, GREEN = 3, GRAY = 4 };
	if (count == 0)
		report(env, "info: no drive is selected.");
	for (int i = 0; i < count; i++) {
		Device *d = &devices[indexes[i]];
		char values[ROWS][TEXT_LEN];
		jint colors[ROWS] = { BLACK, BLACK, BLACK, BLACK, BLACK, BLACK, BLACK, BLACK,
			d->alerts > 0 ? RED : BLACK,
			d->state == STATE_READY || d->state == STATE_PASSED ? GREEN
			: d->state == STATE_FAILED || d->state == 5 ? RED
			: d->state == STATE_TESTING || d->state == STATE_UPDATING ? BLUE
			: d->state == 1 ? GRAY : BLACK };
		snprintf(values[0], TEXT_LEN, "%s 0x%016llx", typeName(d->type),
			(unsigned long long)d->address);
		snprintf(values[1], TEXT_LEN, "%s", d->vendor);
		snprintf(values[2], TEXT_LEN, "%s", d->model);
		snprintf(values[3], TEXT_LEN, "%s", d->serial);
		snprintf(values[4], TEXT_LEN, "%s", d->firmware);
		snprintf(values[5], TEXT_LEN, "%lld sectors", (long long)d->capacity);
		snprintf(values[6], TEXT_LEN, "%d", d->sectorSize);
		snprintf(values[7], TEXT_LEN, "%d", d->temperature);
		snprintf(values[8], TEXT_LEN, "%d", d->alerts);
		snprintf(values[9], TEXT_LEN, "%s", stateName(d->state));
		jclass stringClass = (*env)->FindClass(env, "java/lang/String");
		jobjectArray labelArray = (*env)->NewObjectArray(env, ROWS, stringClass, NULL);
		jobjectArray valueArray = (*env)->NewObjectArray(env, ROWS, stringClass, NULL);
		jintArray colorArray = (*env)->NewIntArray(env, ROWS);
		for (int r = 0; r < ROWS; r++) {
			jstring label = string(env, labels[r]), value = string(env, values[r]);
			(*env)->SetObjectArrayElement(env, labelArray, r, label);
			(*env)->SetObjectArrayElement(env, valueArray, r, value);
			(*env)->DeleteLocalRef(env, label);
			(*env)->DeleteLocalRef(env, value);
		}
		(*env)->SetIntArrayRegion(env, colorArray, 0, ROWS, colors);
		(*env)->CallStaticVoidMethod(env, iface, method(env, "displayDeviceInfo",
			"([Ljava/lang/String;[Ljava/lang/String;[I)V"), labelArray, valueArray, colorArray);
		clearException(env);
	}
}

static void command(JNIEnv *env, const char *text)
{
	char line[LINE_LEN];
	snprintf(line, sizeof line, "> %s", text);
	report(env, line);
	if (strcmp(text, "list") == 0) {
		for (int d = 0; d < deviceCount; d++) {
			snprintf(line, sizeof line, "%s 0x%016llx %s %s %s", typeName(devices[d].type),
				(unsigned long long)devices[d].address, devices[d].vendor, devices[d].model,
				stateName(devices[d].state));
			report(env, line);
		}
	}
	else if (strcmp(text, "info") == 0)
		deviceInfo(env);
	else {
		snprintf(line, sizeof line, "Unknown command '%s'. The commands are: list, info", text);
		report(env, line);
	}
}

static void saveLine(JNIEnv *env, const char *text)
{
	jstring line = string(env, text);
	(*env)->CallStaticVoidMethod(env, iface, method(env, "saveSystemConfiguration",
		"(Ljava/lang/String;Z)V"), line, JNI_FALSE);
	clearException(env);
	(*env)->DeleteLocalRef(env, line);
}

static void ids(char *out, size_t size, const jlong *values, int count)
{
	size_t used = 0;
	out[0] = '\0';
	for (int i = 0; i < count && used < size; i++)
		used += snprintf(out + used, size - used, "%s0x%llx", i > 0 ? "," : "",
			(unsigned long long)values[i]);
}

static void saveConfiguration(JNIEnv *env)
{
	char line[LINE_LEN], list[LINE_LEN / 2];
	for (int i = 0; i < deviceCount; i++) {
		Device *d = &devices[i];
		ids(list, sizeof list, d->volumes, d->volumeCount);
		snprintf(line, sizeof line, "%s 0x%016llx parent 0x%016llx state %s format 0x%x "
			"vendor %s model %s serial %s capacity %lld sectors firmware %s alerts %d "
			"sector size %d temperature %d volumes %s", typeName(d->type),
			(unsigned long long)d->address, (unsigned long long)d->parent, stateName(d->state),
			d->format, d->vendor, d->model, d->serial, (long long)d->capacity, d->firmware,
			d->alerts, d->sectorSize, d->temperature, list);
		saveLine(env, line);
	}
	for (int i = 0; i < volumeCount; i++) {
		Volume *v = &volumes[i];
		ids(list, sizeof list, v->drives, v->driveCount);
		snprintf(line, sizeof line, "Volume %s id 0x%llx state %s format 0x%x capacity %lld "
			"sectors drives %s", v->name, (unsigned long long)v->id, stateName(v->state),
			v->format, (long long)v->capacity, list);
		saveLine(env, line);
	}
}

/* ---------------------------------------------------------------- requests */

JNIEXPORT jboolean JNICALL Java_CalreRex_GUI_DriveUtilityInterface_sendNativeUserRequest(
	JNIEnv *env, jobject self, jlong request, jstring parameter)
{
	char text[LINE_LEN] = "", line[LINE_LEN + 64];
	bind(env, self);
	if (parameter != NULL) {
		const char *chars = (*env)->GetStringUTFChars(env, parameter, NULL);
		snprintf(text, sizeof text, "%s", chars);
		(*env)->ReleaseStringUTFChars(env, parameter, chars);
	}
	switch (request) {
	case 1: startTest(env); break;
	case 2: setPaused(1); report(env, "Test paused."); break;
	case 3: setPaused(0); report(env, "Test resumed."); break;
	case 4: stopTest(); break;
	case 5: summary(env); break;
	case 6: command(env, text); break;
	case 7: stopTest(); break;
	case 8: reportSelected(env, "Identify started"); break;
	case 9: reportSelected(env, "Identify stopped"); break;
	case 10: saveConfiguration(env); break;
	case 14: update(env); break;
	case 15: stopTest(); report(env, "Test window closed."); break;
	case 16: reportSelected(env, "Spin down"); break;
	case 17:
		snprintf(debugLevel, sizeof debugLevel, "%s", text);
		snprintf(line, sizeof line, "Debug level set: %s", text);
		report(env, line);
		break;
	case 18:
		reportSelected(env, strcmp(text, "DIGI") == 0 ? "Tune (DIGI)" : "Tune");
		break;
	default:
		snprintf(line, sizeof line, "Request %lld is not supported.", (long long)request);
		report(env, line);
		break;
	}
	return JNI_TRUE;
}
